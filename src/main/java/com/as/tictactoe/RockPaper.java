/*
 * Hosts the rock-paper-scissors screen. It restores coins from shared preferences and the scores
 * from a ScoreViewModel, wires the three choice buttons and the home image to listeners, and loads
 * an interstitial ad. The choice timers change its static scores and score views. Two TextWatchers
 * on those views end a match when either score text becomes "3": they vibrate, show the ad if one
 * is loaded, add 10 coins and open a non-cancelable dialog. The static fields are shared with the
 * timers, while the ViewModel copy lets the scores outlast recreation of the activity.
 */
package com.as.tictactoe;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.HomeNavListener;
import app.listeners.HomePlayListener;
import app.listeners.MultiClickListener;
import app.listeners.NavClickListener;
import app.listeners.RateLinkListener;
import app.listeners.ResetBoardListener;
import app.listeners.ResetScoresListener;
import app.listeners.RockPaperCallback;
import app.listeners.ScoreViewModel;
import app.listeners.StartActivityListener;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdLoadError;
import ads.AdRequest;

import interstitial.InterstitialAd;

public class RockPaper extends AppCompatActivity {
    /**
     * Static so the choice timers can read and change them directly. onCreate reloads the two
     * scores from viewModel and coins from preferences.
     */
    public static int computerScore,playerScore,coins;
    public TextView playerScoreView,computerScoreView,coinsView;
    public ImageView rockButton,paperButton,scissorButton,playerChoiceImage,computerChoiceImage;
    /**
     * The copy of the scores that onCreate restores from; the timers write to it whenever a score
     * changes.
     */
    public ScoreViewModel viewModel;
    /**
     * Null until an ad loads and again after a failed load, so both watchers test it before
     * showing.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rock_paper);
        //initialiseComponents
        SharedPreferences prefs = getSharedPreferences("Game", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        coins=prefs.getInt("coins",0);
        coinsView=findViewById(R.id.textView5);
        coinsView.setText(String.valueOf(coins));
        computerScore=0;
        playerScore=0;
        // ViewModelProvider returns the same ScoreViewModel for this activity across recreation,
        // so the next two lines bring back the scores from before, for example, a rotation.
        viewModel= new ViewModelProvider(this).get(ScoreViewModel.class);
        computerScore = viewModel.computerScore;
        playerScore = viewModel.playerScore;
        MobileAds.a(this,new RockPaperCallback());
        loadInterstitialAd();
        ImageView home=findViewById(R.id.imageView);
        playerScoreView = findViewById(R.id.youM);
        computerScoreView = findViewById(R.id.ComputerM);
        rockButton = findViewById(R.id.rock);
        paperButton = findViewById(R.id.paper);
        scissorButton = findViewById(R.id.scissor);
        playerChoiceImage = findViewById(R.id.plyerD);
        computerChoiceImage = findViewById(R.id.ComputerD);
        // Score texts are set before any watcher is attached, so restoring a score of 3 does not
        // reopen the end dialog.
        playerScoreView.setText(String.valueOf(playerScore));
        computerScoreView.setText(String.valueOf(computerScore));
        // A failure while attaching the click listeners is printed and swallowed, so the rest of
        // setup still runs.
        try {
            rockButton.setOnClickListener(new NavClickListener(this, 1));
            paperButton.setOnClickListener(new MultiClickListener(1, this));
            scissorButton.setOnClickListener(new StartActivityListener(this, 1));

        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            playerScoreView.addTextChangedListener(new PlayerScoreWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Only the exact text "3" triggers, so a score of 4 or more does not reopen
                    // the dialog. For example, coins go from 40 to 50 and are written back with
                    // apply, which saves asynchronously.
                    if(charSequence.toString().equals("3")){
                        ((Vibrator)getSystemService(VIBRATOR_SERVICE)).vibrate(1200);
                        if (interstitialAd != null) {
                            interstitialAd.show(RockPaper.this);
                        }
                        coins=coins+10;
                        coinsView.setText(String.valueOf(coins));
                        prefsEditor.putInt("coins", coins);
                        prefsEditor.apply();
                        // Not cancelable, so back presses and outside touches leave it open and
                        // only its two buttons act. On this path the status keeps the layout's own
                        // text.
                        final Dialog dialog = new Dialog(RockPaper.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_alert);
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        Button playAgain = dialog.findViewById(R.id.button);
                        Button exit = dialog.findViewById(R.id.button2);
                        TextView status = dialog.findViewById(R.id.status);
                        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                        status.startAnimation(myAnim);
                        // Here this is the anonymous watcher, not the activity, so both listeners
                        // receive the watcher.
                        playAgain.setOnClickListener(new HomePlayListener(1, this));
                        exit.setOnClickListener(new ResetScoresListener(this, dialog));
                        dialog.show();
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            computerScoreView.addTextChangedListener(new ComputerScoreWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Same end-of-match steps as the player watcher, again awarding 10 coins, but
                    // the status is set to "You Lose" and the buttons get different listeners.
                    if(charSequence.toString().equals("3")){
                        ((Vibrator)getSystemService(VIBRATOR_SERVICE)).vibrate(1200);
                        if (interstitialAd != null) {
                            interstitialAd.show(RockPaper.this);
                         }
                        coins=coins+10;
                        coinsView.setText(String.valueOf(coins));
                        prefsEditor.putInt("coins", coins);
                        prefsEditor.apply();
                        final Dialog dialog = new Dialog(RockPaper.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_alert);
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        Button playAgain = dialog.findViewById(R.id.button);
                        Button exit = dialog.findViewById(R.id.button2);
                        TextView status = dialog.findViewById(R.id.status);
                        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                        status.startAnimation(myAnim);
                        status.setText("You Lose");

                        playAgain.setOnClickListener(new RateLinkListener(1, this));
                        exit.setOnClickListener(new ResetBoardListener(this, dialog));
                        dialog.show();
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        home.setOnClickListener(new HomeNavListener(this, 1));



    }

    /**
     * Starts an asynchronous load; until one of the callbacks below runs, interstitialAd keeps its
     * earlier value.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest(adRequestBuilder),
                new RockPaperAdLoader(this) {
                    @Override
                    public void onAdLoaded(Object loadedAd) {
                        // Keep the loaded ad so a watcher can show it at match end. In the next
                        // line, this is the loader object, not the activity.
                        InterstitialAd ad = (InterstitialAd) loadedAd;
                        interstitialAd = ad;
                        ad.setCallback(new RockPaperInterstitialCallback(this));

                    }

                    @Override
                    public void onAdFailedToLoad(AdLoadError loadAdError) {
                        // Clearing the field makes both watchers skip showing an ad.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * The watcher on playerScoreView; its dialog's buttons reach the activity through it.
     */
    public abstract class PlayerScoreWatcher implements TextWatcher {
        public final RockPaper rockPaper = RockPaper.this;
    }

    /**
     * The watcher on computerScoreView; its dialog's buttons reach the activity through it.
     */
    public abstract class ComputerScoreWatcher implements TextWatcher {
        public final RockPaper rockPaper = RockPaper.this;
    }
}
