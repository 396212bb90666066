/*
 * Feeds a grid of 50 level cells, each showing its level number when unlocked and a lock image
 * otherwise. Every cell is inflated fresh and gets its own LevelClickListener, which applies the
 * same unlock rule when the cell is tapped.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.as.tictactoe.R;

public final class LevelGridAdapter extends BaseAdapter {
    public final Context context;
    public final int unlockedLevels;
    public final View rootView;
    /**
     * Fixed at 50 and returned by getCount, so the grid always has 50 cells whatever the unlocked
     * count.
     */
    public final int count = 50;

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        try{
        TextView textView;
        ImageView imageView;
        // The view passed in for reuse is ignored, so every call inflates a new cell.
        view = View.inflate(context, R.layout.custom_grid, null);
        textView = view.findViewById(R.id.text_number);
        imageView = view.findViewById(R.id.lock);
        int unlocked = unlockedLevels;
        // With nothing unlocked, only position 0, level 1, shows its number; every other cell
        // shows the lock.
        if (unlocked == 0) {
            if (i != 0) {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            } else {
                textView.setText(String.valueOf(i + 1));
                imageView.setVisibility(View.GONE);
            }
        } else if (unlocked > 0) {
            // Position i is level i+1 and is locked when above the count: with 3 unlocked,
            // positions 0 to 2 show 1 to 3 and position 3 shows the lock. A negative count matches
            // neither branch and leaves the cell as the layout draws it.
            if ((i + 1) > unlocked) {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            } else {
                textView.setText(String.valueOf(i + 1));
                imageView.setVisibility(View.GONE);
            }
        }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The listener is set outside the try, so a cell whose setup threw is still returned and
        // still clickable.
        view.setOnClickListener(new LevelClickListener(this, i, view));
        return view;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }


    public LevelGridAdapter(Context context, int lvl, View rootView) {
        this.context = context;
        this.unlockedLevels = lvl;
        this.rootView = rootView;
        LayoutInflater.from(context);
    }

    public final int getCount() {
        return count;
    }
}
