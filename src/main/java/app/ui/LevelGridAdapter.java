/*
 * Adapter for a grid of levelCount cells. Each cell shows its level number or a lock icon
 * depending on unlockedLevels, and gets a GridItemClickListener that applies the same rule when
 * tapped.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.m;

import com.as.tictactoe.R;

public class LevelGridAdapter extends BaseAdapter {
    /**
     * Returned by getCount, so positions run 0 to 49 for levels 1 to 50.
     */
    public int levelCount = 50;
    public Context context;
    /**
     * Highest level number that can be opened; at 0, level 1 is still open.
     */
    public int unlockedLevels;

    public LevelGridAdapter(Context context, int n, View view) {
        this.context = context;
        this.unlockedLevels = n;
        LayoutInflater.from((Context)context);
    }

    @Override
    public int getCount() {
        return this.levelCount;
    }

    @Override
    public Object getItem(int n) {
        return null;
    }

    @Override
    public long getItemId(int n) {
        return 0L;
    }

    @Override
    public View getView(int n, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        try {
            m holder = new m(1);
            view = View.inflate(this.context, R.layout.custom_grid, null);
            holder.j = view.findViewById(R.id.text_number);
            holder.k = view.findViewById(R.id.lock);
            int unlocked = this.unlockedLevels;
            // At 0 only position 0 shows a number. With a positive count, position n is locked
            // when n + 1 exceeds it: with 3, positions 0 to 2 show 1 to 3 and position 3 onward
            // shows the lock. A negative count changes no visibility.
            if (unlocked == 0) {
                if (n != 0) {
                    ((TextView) holder.j).setVisibility(View.GONE);
                    ((ImageView) holder.k).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) holder.j).setText(String.valueOf(n + 1));
                    ((ImageView) holder.k).setVisibility(View.GONE);
                }
            } else if (unlocked > 0) {
                if (n + 1 > unlocked) {
                    ((TextView) holder.j).setVisibility(View.GONE);
                    ((ImageView) holder.k).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) holder.j).setText(String.valueOf(n + 1));
                    ((ImageView) holder.k).setVisibility(View.GONE);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is attached outside the try, so it is set even when setting up the cell
        // threw after inflation.
        view.setOnClickListener(new GridItemClickListener(this, n, view));
        return view;
    }

}
