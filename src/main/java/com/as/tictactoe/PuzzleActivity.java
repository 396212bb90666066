/*
 * Runs one word puzzle. It reads the level number from the launching intent, starts the ads SDK
 * and loads an interstitial ad and a rewarded ad, then builds a table of fifty levels keyed
 * "level1" to "level50". loadLevel reads each entry's first five items as title, scrambled
 * letters, hint, answer and first letter, and copies them into the views and answer fields. The
 * coin balance comes from the "Game" preferences. One Editor for that file is handed to the
 * submit, hint and reveal listeners, along with the activity and the root view.
 */
package com.as.tictactoe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.AdsInitListener;
import app.listeners.AnswerSubmitListener;
import app.listeners.CoinsInfoListener;
import app.listeners.ExitButtonListener;
import app.listeners.HintDialogListener;
import app.listeners.LevelFactory;
import app.listeners.ListUtils;
import app.listeners.PuzzleAdLoader;
import app.listeners.PuzzleInterstitialLoader;
import app.listeners.RevealAnswerListener;
import app.listeners.WatchAdDialogListener;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdRequest;

import interstitial.InterstitialAd;

import rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PuzzleActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance of this class; onCreate sets it from the intent,
     * and it picks the level shown first.
     */
    public static int currentLevel = 1;
    /**
     * Static coin balance, loaded from the "Game" preferences in onCreate, with 0 when none is
     * saved.
     */
    public static int coins;
    public TextView coinsView, lettersView, titleView, hintView;
    public EditText answerInput;
    /**
     * Raw map from "levelN" keys to level lists; loadLevel reads the values back with casts.
     */
    public HashMap levels;
    /**
     * Hold the current level's answer, upper-cased by loadLevel, and its first letter exactly as
     * stored.
     */
    public String answerText, firstLetter;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;

    /**
     * Steps run in a fixed order: level number, ads, level table, preferences, views, then the
     * first loadLevel and the listener wiring. The table and the views must exist before loadLevel
     * uses them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        try {
            Intent intent = getIntent();
            // A missing "level" extra gives level 1; if an exception is thrown here, it is logged
            // and currentLevel keeps its previous static value.
            currentLevel = intent.getIntExtra("level", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ads SDK is started before the interstitial and rewarded loads that follow; each load
        // reports to a listener built around this activity.
        MobileAds.a(this, new AdsInitListener());
        AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
        String interstitialID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        InterstitialAd.load(this, interstitialID, new AdRequest(interstitialRequestBuilder),
                new PuzzleInterstitialLoader(this));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        String videoID = "YOUR_REWARDED_AD_UNIT_ID";
        RewardedAd.load(this, videoID, new AdRequest(adRequestBuilder),
                new PuzzleAdLoader(this));
        // Must be fully filled before loadLevel runs, because loadLevel looks every level up in
        // this map.
        levels = new HashMap();
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new ExitButtonListener(this));
        //All Levels
        String level1= "Level 1";
        // Level 1 is built by hand in the five-slot layout that loadLevel expects: title, letters
        // separated by three spaces, hint, answer and first letter.
        ArrayList level_1 = new ArrayList();
        level_1.add(level1);
        // The letters are the answer's letters in shuffled order: "apple" has five letters, and
        // five are shown here.
        level_1.add("P   L   A   P   E");
        level_1.add("IT IS A FRUIT");
        level_1.add("apple");
        level_1.add("A");
        String level2 = "Level 2";
        // Each call receives the previous level's key and list, plus the next title and letters,
        // and returns the list for the next level; addThree then receives that level's hint,
        // answer and first letter.
        ArrayList level_2 = LevelFactory.storeAndCreateNext(levels, "level1", level_1, level2, "E   R   N   O   A   G");
        ListUtils.addThree(level_2, "A color", "orange", "O");
        String level3 = "Level 3";
        ArrayList level_3 = LevelFactory.storeAndCreateNext(levels, "level2", level_2, level3, "M   I   T   E");
        ListUtils.addThree(level_3, "A valuable thing", "time", "T");

        String level4 = "Level 4";
        ArrayList level_4 = LevelFactory.storeAndCreateNext(levels, "level3", level_3, level4, "S   R   E   O");
        ListUtils.addThree(level_4, "A flower", "rose", "R");

        String level5 = "Level 5";
        ArrayList level_5 = LevelFactory.storeAndCreateNext(levels, "level4", level_4, level5, "C   N   E   O   A");
        ListUtils.addThree(level_5, "contains with salt water", "ocean", "O");

        String level6 = "Level 6";
        ArrayList level_6 = LevelFactory.storeAndCreateNext(levels, "level5", level_5, level6, "A   R   E   H   T");
        ListUtils.addThree(level_6, "A planet", "earth", "E");

        String level7 = "Level 7";
        ArrayList level_7 = LevelFactory.storeAndCreateNext(levels, "level6", level_6, level7, "A   E   T   R   W");
        ListUtils.addThree(level_7, "Essential for life", "water", "W");

        String level8 = "Level 8";
        // Repeated letters appear once per occurrence: "december" contains three E's, and the list
        // shows three E's.
        ArrayList level_8 = LevelFactory.storeAndCreateNext(levels, "level7", level_7, level8, "D   B   E   C   R   E   M   E");
        ListUtils.addThree(level_8, "A month", "december", "D");

        String level9 = "Level 9";
        ArrayList level_9 = LevelFactory.storeAndCreateNext(levels, "level8", level_8, level9, "I   T   A   N   R");
        ListUtils.addThree(level_9, "A transportation service", "train", "T");

        String level10 = "Level 10";
        ArrayList level_10 = LevelFactory.storeAndCreateNext(levels, "level9", level_9, level10, "I   F   R   G   F   A   E");
        ListUtils.addThree(level_10, "An animal", "giraffe", "G");

        String level11 = "Level 11";
        ArrayList level_11 = LevelFactory.storeAndCreateNext(levels, "level10", level_10, level11, "A   B   C   E   O   F   O   K");
        ListUtils.addThree(level_11, "A Social media", "facebook", "F");

        String level12 = "Level 12";
        ArrayList level_12 = LevelFactory.storeAndCreateNext(levels, "level11", level_11, level12, "Y   S   C   D   O   R   V   I   E");
        ListUtils.addThree(level_12, "Find something new", "discovery", "D");

        String level13 = "Level 13";
        ArrayList level_13 = LevelFactory.storeAndCreateNext(levels, "level12", level_12, level13, "N   I   B   W   R   A   O");
        ListUtils.addThree(level_13, "It has 7 colors", "rainbow", "R");

        String level14 = "Level 14";
        ArrayList level_14 = LevelFactory.storeAndCreateNext(levels, "level13", level_13, level14, "E   A   A   M   R   C");
        ListUtils.addThree(level_14, "A device used to capture photos", "camera", "C");

        String level15 = "Level 15";
        ArrayList level_15 = LevelFactory.storeAndCreateNext(levels, "level14", level_14, level15, "R   R   A   Y   I   B   L");
        ListUtils.addThree(level_15, "A place contains books", "library", "L");

        String level16 = "Level 16";
        ArrayList level_16 = LevelFactory.storeAndCreateNext(levels, "level15", level_15, level16, "E   A   L   I   G   R   T   N");
        ListUtils.addThree(level_16, "It has 3 sides", "triangle", "T");

        String level17 = "Level 17";
        ArrayList level_17 = LevelFactory.storeAndCreateNext(levels, "level16", level_16, level17, "E   W   L   O   L   Y");
        ListUtils.addThree(level_17, "A color", "yellow", "Y");

        String level18 = "Level 18";
        ArrayList level_18 = LevelFactory.storeAndCreateNext(levels, "level17", level_17, level18, "C   L   N   I   P   E");
        ListUtils.addThree(level_18, "It can used for drawing", "pencil", "P");

        String level19 = "Level 19";
        ArrayList level_19 = LevelFactory.storeAndCreateNext(levels, "level18", level_18, level19, "E   Y   T   U   O   U   B");
        ListUtils.addThree(level_19, "Videos Sharing Platform", "youtube", "Y");

        String level20 = "Level 20";
        ArrayList level_20 = LevelFactory.storeAndCreateNext(levels, "level19", level_19, level20, "A   D   U   I   R   O   N   S   S");
        // The case of the answer does not matter: loadLevel upper-cases it, so "Dinosaurs" is held
        // as "DINOSAURS".
        ListUtils.addThree(level_20, "An extinct species", "Dinosaurs", "D");

        String level21 = "Level 21";
        ArrayList level_21 = LevelFactory.storeAndCreateNext(levels, "level20", level_20, level21, "E   P   E   S   P   N   A   W   R");
        ListUtils.addThree(level_21, "A source of news", "newspaper", "N");

        String level22 = "Level 22";
        ArrayList level_22 = LevelFactory.storeAndCreateNext(levels, "level21", level_21, level22, "S   A   O   L   N   L   B   O");
        ListUtils.addThree(level_22, "an inflatable thing", "balloons", "B");

        String level23 = "Level 23";
        // Longer answers get longer letter lists: "celebration" has eleven letters, and eleven are
        // listed.
        ArrayList level_23 = LevelFactory.storeAndCreateNext(levels, "level22", level_22, level23, "O   C   B   T   E   I   E   R   N   A   L");
        ListUtils.addThree(level_23, "Similar word to 'party'", "celebration", "C");

        String level24 = "Level 24";
        ArrayList level_24 = LevelFactory.storeAndCreateNext(levels, "level23", level_23, level24, "T   A   R   U   O   H");
        ListUtils.addThree(level_24, "A writer of book", "author", "A");

        String level25 = "Level 25";
        ArrayList level_25 = LevelFactory.storeAndCreateNext(levels, "level24", level_24, level25, "R   E   C   P   O   M   U   T");
        ListUtils.addThree(level_25, "An electronic device", "computer", "C");

        String level26 = "Level 26";
        ArrayList level_26 = LevelFactory.storeAndCreateNext(levels, "level25", level_25, level26, "E   D   O   S   N   C");
        ListUtils.addThree(level_26, "Unit used to measure time", "second", "S");

        String level27 = "Level 27";
        ArrayList level_27 = LevelFactory.storeAndCreateNext(levels, "level26", level_26, level27, "D   R   E   U   D   N   H");
        ListUtils.addThree(level_27, "A number", "hundred", "H");

        String level28 = "Level 28";
        ArrayList level_28 = LevelFactory.storeAndCreateNext(levels, "level27", level_27, level28, "Y   E   O   N   X   G");
        ListUtils.addThree(level_28, "A gas", "oxygen", "O");

        String level29 = "Level 29";
        ArrayList level_29 = LevelFactory.storeAndCreateNext(levels, "level28", level_28, level29, "O   A   N   D   I   B   M   T   N");
        ListUtils.addThree(level_29, "a sport", "badminton", "B");

        String level30 = "Level 30";
        ArrayList level_30 = LevelFactory.storeAndCreateNext(levels, "level29", level_29, level30, "E   R   S   P   M   C   C   I   O   O");
        ListUtils.addThree(level_30, "used to magnify small objects", "microscope", "M");

        String level31 = "Level 31";
        ArrayList level_31 = LevelFactory.storeAndCreateNext(levels, "level30", level_30, level31, "R   V   Y   I   C   O   T");
        ListUtils.addThree(level_31, "A similar word to 'win'", "victory", "V");

        String level32 = "Level 32";
        ArrayList level_32 = LevelFactory.storeAndCreateNext(levels, "level31", level_31, level32, "L   D   A   S   N   I");
        ListUtils.addThree(level_32, "A land surrounded by water", "island", "I");

        String level33 = "Level 33";
        ArrayList level_33 = LevelFactory.storeAndCreateNext(levels, "level32", level_32, level33, "I   A   U   O   M   T   N   N");
        ListUtils.addThree(level_33, "A peak", "mountain", "M");

        String level34 = "Level 34";
        ArrayList level_34 = LevelFactory.storeAndCreateNext(levels, "level33", level_33, level34, "E   L   E   H   W");
        ListUtils.addThree(level_34, "circular shape thing", "wheel", "W");

        String level35 = "Level 35";
        ArrayList level_35 = LevelFactory.storeAndCreateNext(levels, "level34", level_34, level35, "N   D   L   I   H   O   P");
        ListUtils.addThree(level_35, "Sea animal", "dolphin", "D");

        String level36 = "Level 36";
        ArrayList level_36 = LevelFactory.storeAndCreateNext(levels, "level35", level_35, level36, "Q   K   E   T   A   R   E   A   U   H");
        ListUtils.addThree(level_36, "natural phenomenon", "earthquake", "E");

        String level37 = "Level 37";
        ArrayList level_37 = LevelFactory.storeAndCreateNext(levels, "level36", level_36, level37, "E   E   W   T   L   V");
        ListUtils.addThree(level_37, "A number", "twelve", "T");

        String level38 = "Level 38";
        ArrayList level_38 = LevelFactory.storeAndCreateNext(levels, "level37", level_37, level38, "Y   I   T   R   H   S   O");
        ListUtils.addThree(level_38, "Past event", "history", "H");

        String level39 = "Level 39";
        ArrayList level_39 = LevelFactory.storeAndCreateNext(levels, "level38", level_38, level39, "R   M   N   O   T   I   O");
        ListUtils.addThree(level_39, "Device used to display", "monitor", "M");

        String level40 = "Level 40";
        ArrayList level_40 = LevelFactory.storeAndCreateNext(levels, "level39", level_39, level40, "S   F   A   M   U   O");
        ListUtils.addThree(level_40, "A similar word to 'popular'", "famous", "F");

        String level41 = "Level 41";
        ArrayList level_41 = LevelFactory.storeAndCreateNext(levels, "level40", level_40, level41, "A   T   R   E   B   T   Y");
        ListUtils.addThree(level_41, "used to power things", "battery", "B");

        String level42 = "Level 42";
        ArrayList level_42 = LevelFactory.storeAndCreateNext(levels, "level41", level_41, level42, "N   U   P   N   G   E   I");
        ListUtils.addThree(level_42, "A bird", "penguin", "P");

        String level43 = "Level 43";
        ArrayList level_43 = LevelFactory.storeAndCreateNext(levels, "level42", level_42, level43, "P   E   A   R   E   L   A   N   O");
        ListUtils.addThree(level_43, "A flying vehicle", "aeroplane", "A");

        String level44 = "Level 44";
        ArrayList level_44 = LevelFactory.storeAndCreateNext(levels, "level43", level_43, level44, "A   I   U   G   R   T");
        ListUtils.addThree(level_44, "A musical instrument", "Guitar", "G");

        String level45 = "Level 45";
        ArrayList level_45 = LevelFactory.storeAndCreateNext(levels, "level44", level_44, level45, "A   I   F   M   N   O   R   T   N   I   O");
        ListUtils.addThree(level_45, "Books , Magazines are source of that", "Information", "I");

        String level46 = "Level 46";
        ArrayList level_46 = LevelFactory.storeAndCreateNext(levels, "level45", level_45, level46, "A   T   W   R   L   M   O   E   N   E");
        ListUtils.addThree(level_46, "A Fruit", "watermelon", "W");

        String level47 = "Level 47";
        ArrayList level_47 = LevelFactory.storeAndCreateNext(levels, "level46", level_46, level47, "G   N   P   N   O   E   T   A");
        ListUtils.addThree(level_47, "It has 5 sides", "pentagon", "P");

        String level48 = "Level 48";
        ArrayList level_48 = LevelFactory.storeAndCreateNext(levels, "level47", level_47, level48, "N   H   A   S   T   D   U   O");
        ListUtils.addThree(level_48, "A number", "thousand", "T");

        String level49 = "Level 49";
        ArrayList level_49 = LevelFactory.storeAndCreateNext(levels, "level48", level_48, level49, "A   M   G   I   R   E");
        ListUtils.addThree(level_49, "An illusion", "mirage", "M");

        String level50 = "Level 50";
        ArrayList level_50 = LevelFactory.storeAndCreateNext(levels, "level49", level_49, level50, "F   J   Y   U   O   L");
        ListUtils.addThree(level_50, "A SYNONYMS to 'happy'", "joyful", "J");

        // level_50 is put under its key here. If "level50" were absent, loadLevel(50) would get
        // null and fail inside its try block, leaving the views unchanged.
        levels.put("level50" , level_50);
        // This is the same "Game" file LevelList reads its level count from.
        SharedPreferences game = getSharedPreferences("Game", MODE_PRIVATE);
        // Edits made through this Editor are stored only once a listener applies or commits them.
        SharedPreferences.Editor editor = game.edit();
        // Defaults to 0 coins when none have been saved.
        coins = game.getInt("coins", 0);

        coinsView = findViewById(R.id.textView5);
        lettersView = findViewById(R.id.textView7);
        titleView = findViewById(R.id.textView9);
        hintView = findViewById(R.id.textView8);
        ImageView question = findViewById(R.id.imageView2);
        answerInput = findViewById(R.id.editText);
        Button revealButton = findViewById(R.id.button1);
        Button watchAdButton = findViewById(R.id.button2);
        Button submitButton = findViewById(R.id.submit);
        Button hintButton = findViewById(R.id.button);
        View parentView = findViewById(R.id.puzzle_activity);
        // Runs after the map is filled and the views are found, since loadLevel writes into those
        // views.
        loadLevel(currentLevel);
        coinsView.setText(String.valueOf(coins));

        question.setOnClickListener(new CoinsInfoListener(this));
        // The submit, hint and reveal listeners share the single Editor created above; the
        // watch-ad listener gets no editor.
        submitButton.setOnClickListener(new AnswerSubmitListener(this, parentView, editor));
        hintButton.setOnClickListener(new HintDialogListener(this, parentView, editor));
        revealButton.setOnClickListener(new RevealAnswerListener(this, parentView, editor));
        watchAdButton.setOnClickListener(new WatchAdDialogListener(this, parentView));
    }

    /**
     * Default back handling is followed by finish, so leaving the puzzle with back closes this
     * screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Looks up "level" + level; for example, loadLevel(3) reads key "level3". It fills title,
     * letters and the upper-cased hint from slots 0 to 2, then sets answerText to slot 3
     * upper-cased and firstLetter to slot 4 unchanged. For a level number with no entry, get
     * returns null and the first list.get throws. The exception is only logged, so the views and
     * answer fields keep their previous values.
     */
    public final void loadLevel(int level) {
        try {
            String levelName = "level" + level;
            List list;
            list = (List) levels.get(levelName);
            titleView.setText((CharSequence) list.get(0));
            lettersView.setText((CharSequence) list.get(1));
            hintView.setText(((String) list.get(2)).toUpperCase());
            answerText = ((String) list.get(3)).toUpperCase();
            firstLetter = ((String) list.get(4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
