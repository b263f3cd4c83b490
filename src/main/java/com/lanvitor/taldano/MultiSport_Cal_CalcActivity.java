/*
 * Runs a calorie calculator screen that looks up a MET (metabolic equivalent) value from a
 * built-in table of sports and their variants. The screen is set up in two passes: onCreate wires
 * the scroll view, title and bottom navigation. Each onStart then wires the weight field, the unit
 * buttons, the calculate button and the first spinner, which it fills with the table's distinct
 * high-level activity names. populateSubactivities fills the second spinner with the variants of
 * one chosen activity, and lookupMets turns a high-level name plus a variant's short description
 * back into its MET value. The public fields hold the current selection and unit so the separate
 * listener objects, which all receive this activity, can share them.
 */
package com.lanvitor.taldano;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import navigation.BottomNavListener;

import app.util.ValueHolder;

import callbacks.ReviewCallback;

import ads.AdManager;

import kotlin.collections.CollectionsKt;

import app.ui.MetListEntry;
import app.util.Bundles;
import app.ui.SubActivitySpinnerListener;
import app.ui.FocusClearListener;
import app.ui.PreferenceStore;
import app.ui.CalcHelpers;
import app.ui.CalcClickListener;
import app.ui.SpinnerSelectionListener;
import app.ui.AppCounters;
import app.ui.UnitToggleListener;
import app.ui.DialogButtonListener;
import app.ui.listeners.ClickHandler;

import taldano.listeners.ReviewDialog;

/**
 * The class is final, and most members are public so the listener classes that receive this
 * activity can reach them directly.
 */
public final class MultiSport_Cal_CalcActivity extends AppCompatActivity {

    //Constants
    public static final int ZERO_INDEX = 0;

    /**
     * Placeholder text that the table uses as the first row's high-level name and as the
     * description of each group's opening row, whose MET value is 0. populateSubactivities
     * compares against this exact string, so changing the wording here without changing every
     * matching table row would make the placeholder stop being skipped.
     */
    public final String defaultActivity = "Select an activity...";

    //used to access mets table
    public final List<MetListEntry> metEntries = CollectionsKt.listOf(new MetListEntry[]{
            new MetListEntry("Select an activity...", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Badminton", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Badminton", "badminton, competitive", "badminton, competitive", 7.0),
            new MetListEntry("Badminton", "badminton, social singles and doubles, general", "badminton, social singles and doubles, general", 5.5),
            new MetListEntry("Basketball", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Basketball", "basketball, game", "basketball, game", 8.0),
            new MetListEntry("Basketball", "basketball, non-game, general", "basketball, non-game, general", 6.0),
            new MetListEntry("Basketball", "basketball, general", "basketball, general", 6.5),
            new MetListEntry("Basketball", "basketball, officiating", "basketball, officiating", 7.0),
            new MetListEntry("Basketball", "basketball, shooting baskets", "basketball, shooting baskets", 4.5),
            new MetListEntry("Basketball", "basketball, drills, practice", "basketball, drills, practice", 9.3),
            new MetListEntry("Basketball", "basketball, wheelchair", "basketball, wheelchair", 7.8),
            new MetListEntry("Bicycling", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Bicycling", "bicycling, mountain, general", "mountain, general", 4.0),
            new MetListEntry("Bicycling", "bicycling, < 10 mph, leisure, to work or for pleasure", "Easy to work, for pleasure (<10mph)", 4.0),
            new MetListEntry("Bicycling", "bicycling, leisure, 5.5 mph", "bicycling, leisure (5.5 mph)", 3.5),
            new MetListEntry("Bicycling", "bicycling, leisure, 9.4 mph", "bicycling, leisure, (9.4 mph)", 5.8),
            new MetListEntry("Bicycling", "bicycling, 10-11.9 mph, leisure, slow, light effort", "leisure, slow, light effort (10-11.9 mph)", 6.8),
            new MetListEntry("Bicycling", "bicycling, general", "bicycling, general", 7.5),
            new MetListEntry("Bicycling", "bicycling, 12-13.9 mph, leisure, moderate effort", "leisure, moderate effort (12-13.9 mph)", 8.0),
            new MetListEntry("Bicycling", "bicycling, 12 mph, standing, hands on brake hoods, 60 rpm", "Moderate cycling, standing (12mph)", 9.0),
            new MetListEntry("Bicycling", "bicycling, 14-15.9 mph, racing or leisure, fast, vigorous effort", "racing, fast, vigorous effort (14-15.9 mph)", 10.0),
            new MetListEntry("Bicycling", "bicycling, mountain, uphill, vigorous", "mountain, uphill, vigorous", 14.0),
            new MetListEntry("Bicycling", "bicycling, mountain, competitive, racing", "mountain, competitive, racing", 16.0),
            new MetListEntry("Bicycling", "bicycling, > 20 mph, racing, not drafting", "bicycling, > 20 mph, racing, not drafting", 15.8),
            new MetListEntry("Bicycling", "bicycling, 12 mph, seated, hands on brake hoods or bar drops, 80 rpm", "Moderate cycling, seated (12mph)", 15.8),
            new MetListEntry("Bicycling, Stationary", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Bicycling, Stationary", "bicycling, stationary, general", "bicycling, stationary, general", 7.0),
            new MetListEntry("Bicycling, Stationary", "bicycling, stationary, 30-50 watts, very light to light effort", "30-50 watts, very light to light effort", 3.5),
            new MetListEntry("Bicycling, Stationary", "bicycling, stationary, 51-89 watts, light-to-moderate effort", "51-89 watts, light-to-moderate effort", 4.8),
            new MetListEntry("Bicycling, Stationary", "bicycling, stationary, 90-100 watts, moderate to vigorous effort", "90-100 watts, moderate to vigorous effort", 6.8),
            new MetListEntry("Bicycling, Stationary", "bicycling, stationary, 101-160 watts, vigorous effort", "101-160 watts, vigorous effort", 8.8),
            new MetListEntry("Bicycling, Stationary", "bicycling, stationary, 161-200 watts, vigorous effort", "161-200 watts, vigorous effort", 11.0),
            new MetListEntry("Bicycling, Stationary", "bicycling, stationary, 201-270 watts, very vigorous effort", "201-270 watts, very vigorous effort", 14.0),
            new MetListEntry("Bicycling, Stationary", "bicycling, stationary, RPM/Spin bike class", "bicycling, stationary, RPM/Spin bike class", 8.5),
            new MetListEntry("Bowling", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Bowling", "bowling", "bowling", 3.0),
            new MetListEntry("Bowling", "bowling, indoor, bowling alley", "bowling, indoor, bowling alley", 3.8),
            new MetListEntry("Boxing", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Boxing", "boxing, in ring, general", "boxing, in ring, general", 12.8),
            new MetListEntry("Boxing", "boxing, punching bag", "boxing, punching bag", 5.5),
            new MetListEntry("Boxing", "boxing, sparring", "boxing, sparring", 7.8),
            new MetListEntry("Cricket", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Cricket", "Cricket, batting, bowling, fielding", "Batting, bowling, fielding", 4.8),
            new MetListEntry("Football (American)", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Football (American)", "football, competitive", "football, competitive", 8.0),
            new MetListEntry("Football (American)", "football, touch, flag, general", "football, touch, flag, general", 8.0),
            new MetListEntry("Football (American)", "football, touch, flag, light effort", "football, touch, flag, light effort", 4.0),
            new MetListEntry("Football (American)", "football or baseball, playing catch", "football or baseball, playing catch", 2.5),
            new MetListEntry("Golf", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Golf", "golf, general", "golf, general", 4.8),
            new MetListEntry("Golf", "golf, walking, carrying clubs", "golf, walking, carrying clubs", 4.3),
            new MetListEntry("Golf", "golf, miniature, driving range", "golf, miniature, driving range", 3.0),
            new MetListEntry("Golf", "golf, walking, pulling clubs", "golf, walking, pulling clubs", 5.3),
            new MetListEntry("Golf", "golf, using power cart", "golf, using power cart", 3.5),
            new MetListEntry("Health Club Exercice", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Health Club Exercice", "health club exercise, general", "health club exercise, general", 5.5),
            new MetListEntry("Health Club Exercice", "health club exercise classes, general, gym/weight training combined in one visit", "exercise classes, general, gym/weight training combined in one visit", 5.0),
            new MetListEntry("Health Club Exercice", "health club exercise, conditioning classes", "health club exercise, conditioning classes", 7.8),
            new MetListEntry("Hockey", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Hockey", "hockey, field", "hockey, field", 7.8),
            new MetListEntry("Hockey", "hockey, ice, general", "hockey, ice, general", 8.0),
            new MetListEntry("Hockey", "hockey, ice, competitive", "hockey, ice, competitive", 10.0),
            new MetListEntry("Horseback Riding", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Horseback Riding", "horseback riding, general", "horseback riding, general", 5.5),
            new MetListEntry("Horseback Riding", "saddling, cleaning, grooming, harnessing and unharnessing horse", "saddling, cleaning, grooming, harnessing and unharnessing horse", 4.5),
            new MetListEntry("Horseback Riding", "horseback riding, trotting", "horseback riding, trotting", 5.8),
            new MetListEntry("Horseback Riding", "horseback riding, canter or gallop", "horseback riding, canter or gallop", 7.3),
            new MetListEntry("Horseback Riding", "horseback riding,walking", "horseback riding,walking", 3.8),
            new MetListEntry("Horseback Riding", "horseback riding, jumping", "horseback riding, jumping", 9.0),
            new MetListEntry("Lacrosse", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Lacrosse", "lacrosse", "lacrosse", 8.0),
            new MetListEntry("Pickleball", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Pickleball", "Recreational", "Recreational", 4.1),
            new MetListEntry("Pickleball", "Competitive", "Competitive", 6.5),
            new MetListEntry("Racquetball", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Racquetball", "racquetball, competitive", "racquetball, competitive", 10.0),
            new MetListEntry("Racquetball", "racquetball, general", "racquetball, general", 7.0),
            new MetListEntry("Running", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Running", "jogging, general", "jogging, general", 7.0),
            new MetListEntry("Running", "jogging, in place", "jogging in place", 8.0),
            new MetListEntry("Running", "running, 4 mph (15 min/mile)", "running, 4 mph (15 min/mile)", 6.0),
            new MetListEntry("Running", "running, 5 mph (12 min/mile)", "running, 5 mph (12 min/mile)", 8.3),
            new MetListEntry("Running", "running, 6 mph (10 min/mile)", "running, 6 mph (10 min/mile)", 9.8),
            new MetListEntry("Running", "running, 7 mph (8.5 min/mile)", "running, 7 mph (8.5 min/mile)", 11.0),
            new MetListEntry("Running", "running, 7.5 mph (8 min/mile)", "running, 7.5 mph (8 min/mile)", 11.8),
            new MetListEntry("Running", "running, 8 mph (7.5 min/mile)", "running, 8 mph (7.5 min/mile)", 11.8),
            new MetListEntry("Running", "running, 9 mph (6.5 min/mile)", "running, 9 mph (6.5 min/mile)", 12.8),
            new MetListEntry("Running", "running, 10 mph (6 min/mile)", "running, 10 mph (6 min/mile)", 14.5),
            new MetListEntry("Running", "running, 11 mph (5.5 min/mile)", "running, 11 mph (5.5 min/mile)", 16.0),
            new MetListEntry("Running", "running, 12 mph (5 min/mile)", "running, 12 mph (5 min/mile)", 19.0),
            new MetListEntry("Running", "running, cross country", "running, cross country", 9.0),
            new MetListEntry("Running", "running, marathon", "running, marathon", 13.3),
            new MetListEntry("Rugby", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Rugby", "rugby, union, team, competitive", "rugby, union, team, competitive", 8.3),
            new MetListEntry("Rugby", "rugby, touch, non-competitive", "rugby, touch, non-competitive", 6.3),
            new MetListEntry("Skiing, Cross-country", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Skiing, Cross-country", "skiing, cross country, 2.5 mph, slow or light effort, ski walking", "2.5 mph, slow or light effort, ski walking", 6.8),
            new MetListEntry("Skiing, Cross-country", "skiing, cross country, 4.0-4.9 mph, moderate speed and effort, general", "4.0-4.9 mph, moderate speed and effort, general", 9.0),
            new MetListEntry("Skiing, Cross-country", "skiing, cross country, 5.0-7.9 mph, brisk speed, vigorous effort", "5.0-7.9 mph, brisk speed, vigorous effort", 12.5),
            new MetListEntry("Skiing, Cross-country", "skiing, cross country, >8.0 mph, elite skier, racing", ">8.0 mph, elite skier, racing", 15.0),
            new MetListEntry("Skiing, Cross-country", "skiing, cross country, hard snow, uphill, maximum, snow mountaineering", "skiing, cross country, hard snow, uphill, maximum, snow mountaineering", 15.5),
            new MetListEntry("Skiing, Cross-country", "skiing, cross-country, skating", "skiing, cross-country, skating", 13.3),
            new MetListEntry("Skiing, Cross-country", "skiing, cross-country, biathlon, skating technique", "skiing, cross-country, biathlon, skating technique", 13.5),
            new MetListEntry("Soccer", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Soccer", "soccer, competitive", "soccer, competitive", 10.0),
            new MetListEntry("Soccer", "soccer, casual, general", "soccer, casual, general", 7.0),
            new MetListEntry("Softball", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Softball", "softball or baseball, fast or slow pitch, general", "softball or baseball, fast or slow pitch, general", 5.0),
            new MetListEntry("Softball", "softball, practice", "softball, practice", 4.0),
            new MetListEntry("Softball", "softball, officiating", "softball, officiating", 4.0),
            new MetListEntry("Softball", "softball,pitching", "softball,pitching", 6.0),
            new MetListEntry("Squash", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Squash", "squash (Taylor Code 530)", "squash (Taylor Code 530)", 12.0),
            new MetListEntry("Squash", "squash, general", "squash, general", 7.3),
            new MetListEntry("Swimming", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Swimming", "swimming laps, freestyle, fast, vigorous effort", "swimming laps, freestyle, fast, vigorous effort", 9.8),
            new MetListEntry("Swimming", "swimming laps, freestyle, front crawl, slow, light or moderate effort", "laps, freestyle, front crawl, slow, light or moderate effort", 5.8),
            new MetListEntry("Swimming", "swimming, backstroke, general, training or competition", "swimming, backstroke, general, training or competition", 9.5),
            new MetListEntry("Swimming", "swimming, backstroke, recreational", "swimming, backstroke, recreational", 4.8),
            new MetListEntry("Swimming", "swimming, breaststroke, general, training or competition", "swimming, breaststroke, general, training or competition", 10.3),
            new MetListEntry("Swimming", "swimming, breaststroke, recreational", "swimming, breaststroke, recreational", 5.3),
            new MetListEntry("Swimming", "swimming, butterfly, general", "swimming, butterfly, general", 13.8),
            new MetListEntry("Swimming", "swimming, crawl, fast speed, ~75 yards/minute, vigorous effort", "crawl, fast speed, ~75 yards/minute, vigorous effort", 10.0),
            new MetListEntry("Swimming", "swimming, crawl, medium speed, ~50 yards/minute, vigorous effort", "crawl, medium speed, ~50 yards/minute, vigorous effort", 8.3),
            new MetListEntry("Swimming", "swimming, lake, ocean, river", "swimming, lake, ocean, river", 6.0),
            new MetListEntry("Swimming", "swimming, leisurely, not lap swimming, general", "swimming, leisurely, not lap swimming, general", 6.0),
            new MetListEntry("Swimming", "swimming, sidestroke, general", "swimming, sidestroke, general", 7.0),
            new MetListEntry("Swimming", "swimming, synchronized", "swimming, synchronized", 8.0),
            new MetListEntry("Swimming", "swimming, treading water, fast, vigorous effort", "swimming, treading water, fast, vigorous effort", 9.8),
            new MetListEntry("Swimming", "swimming, treading water, moderate effort, general", "swimming, treading water, moderate effort, general", 3.5),
            new MetListEntry("Tennis", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Tennis", "tennis, general", "tennis, general", 7.3),
            new MetListEntry("Tennis", "tennis, doubles (Taylor Code 430)", "tennis, doubles (Taylor Code 430)", 6.0),
            new MetListEntry("Tennis", "tennis, singles (Taylor Code 420)", "tennis, singles (Taylor Code 420)", 8.0),
            new MetListEntry("Tennis", "tennis, hitting balls, non-game play, moderate effort", "tennis, hitting balls, non-game play, moderate effort", 5.0),
            new MetListEntry("Track and field", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Track and field", "track and field (e.g., shot, discus, hammer throw)", "shot, discus, hammer throw", 4.0),
            new MetListEntry("Track and field", "track and field (e.g., high jump, long jump, triple jump, javelin, pole vault)", "high jump, long jump, triple jump, javelin, pole vault", 6.0),
            new MetListEntry("Track and field", "track and field (e.g., steeplechase, hurdles)", "steeplechase, hurdles", 10.0),
            new MetListEntry("Volleyball", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Volleyball", "volleyball", "volleyball", 4.0),
            new MetListEntry("Volleyball", "volleyball, competitive, in gymnasium", "volleyball, competitive, in gymnasium", 6.0),
            new MetListEntry("Volleyball", "volleyball, non-competitive, 6 - 9 member team, general", "non-competitive, 6 - 9 member team, general", 3.0),
            new MetListEntry("Volleyball", "volleyball, beach, in sand", "volleyball, beach, in sand", 8.0),
            new MetListEntry("Walking for exercise", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Walking for exercise", "walking, 2.5 mph, level, firm surface", "walking, 2.5 mph, level, firm surface", 3.0),
            new MetListEntry("Walking for exercise", "walking, 2.8 to 3.2 mph, level, moderate pace, firm surface", "walking, 2.8 to 3.2 mph, level, moderate pace, firm surface", 3.5),
            new MetListEntry("Walking for exercise", "walking, 3.5 mph, level, brisk, firm surface, walking for exercise", "walking, 3.5 mph, level, brisk, firm surface", 4.3),
            new MetListEntry("Walking for exercise", "walking, 2.9 to 3.5 mph, uphill, 1 to 5% grade", "walking, 2.9 to 3.5 mph, uphill, 1 to 5% grade", 5.3),
            new MetListEntry("Walking for exercise", "walking, 2.9 to 3.5 mph, uphill, 6% to 15% grade", "walking, 2.9 to 3.5 mph, uphill, 6% to 15% grade", 8.0),
            new MetListEntry("Walking for exercise", "walking, for exercise, 3.5 to 4 mph, with ski poles, Nordic walking, level, moderate pace", "walking, 3.5 to 4 mph, level, moderate pace", 4.8),
            new MetListEntry("Walking for exercise", "walking, 4.0 mph, level, firm surface, very brisk pace", "walking, 4.0 mph, level, firm surface, very brisk pace", 5.0),
            new MetListEntry("Walking for exercise", "walking, 4.5 mph, level, firm surface, very, very brisk", "walking, 4.5 mph, level, firm surface, very, very brisk", 7.0),
            new MetListEntry("Walking for exercise", "walking, 5.0 mph, level, firm surface", "walking, 5.0 mph, level, firm surface", 8.3),
            new MetListEntry("Walking for exercise", "walking, 5.0 mph, uphill, 3% grade", "walking, 5.0 mph, uphill, 3% grade", 9.8),
            new MetListEntry("Walking for exercise", "walking, for exercise, 5.0 mph, with ski poles, Nordic walking, level, fast pace", "walking, 5.0 mph, level, fast pace", 9.5),
            new MetListEntry("Walking, hiking", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Walking, hiking", "backpacking (Taylor Code 050)", "backpacking (Taylor Code 050)", 7.0),
            new MetListEntry("Walking, hiking", "backpacking, hiking or organized walking with a daypack", "backpacking, hiking or organized walking with a daypack", 7.8),
            new MetListEntry("Walking, hiking", "hiking or walking at a normal pace through fields and hillsides", "hiking or walking at a normal pace through fields and hillsides", 5.3),
            new MetListEntry("Walking, hiking", "climbing hills, no load", "climbing hills, no load", 6.3),
            new MetListEntry("Walking, hiking", "climbing hills with 0 to 9 lb load", "climbing hills with 0 to 9 lb load", 6.5),
            new MetListEntry("Walking, hiking", "climbing hills with 10 to 20 lb load", "climbing hills with 10 to 20 lb load", 7.3),
            new MetListEntry("Walking, hiking", "climbing hills with 21 to 42 lb load", "climbing hills with 21 to 42 lb load", 8.3),
            new MetListEntry("Walking for pleasure", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Walking for pleasure", "walking, for pleasure, work break", "walking, for pleasure, work break", 3.5),
            new MetListEntry("Walking for pleasure", "walking, grass track", "walking, grass track", 4.8),
            new MetListEntry("Walking for pleasure", "walking, normal pace, plowed field or sand", "walking, normal pace, plowed field or sand", 4.5),
            new MetListEntry("Walking for pleasure", "walking, to work or class", "walking, to work or class", 4.5),
            new MetListEntry("Walking for pleasure", "carrying 15 pound load (e.g. suitcase), level ground or downstairs", "carrying 15 pound load, level ground ", 5.0),
            new MetListEntry("Walking for pleasure", "pushing or pulling stroller with child or walking with children, 2.5 to 3.1 mph", "pushing stroller or walking with children, 2.5 to 3.1 mph", 4.0),
            new MetListEntry("Walking for pleasure", "carrying 15 lb child, slow walking", "carrying 15 lb child, slow walking", 2.3),
            new MetListEntry("Yoga", "Select an activity...", "Select an activity...", 0),
            new MetListEntry("Yoga", "yoga, Hatha", "yoga, Hatha", 2.5),
            new MetListEntry("Yoga", "yoga, Power", "yoga, Power", 4.0),
            new MetListEntry("Yoga", "yoga, Nadisodhana", "yoga, Nadisodhana", 2.0),
            new MetListEntry("Yoga", "yoga, Surya Namaskar", "yoga, Surya Namaskar", 3.3)
    });


    /**
     * One helper instance per activity, created when the activity object is constructed.
     */
    public final CalcHelpers calcHelpers = new CalcHelpers();

    /**
     * Built with this activity during field initialisation, which happens before onCreate runs;
     * checkReviewPrompt reads the reviewed flag and the start count through it.
     */
    public final PreferenceStore prefs = new PreferenceStore(this);

    /**
     * Starts at 0.0, which is also what each group's placeholder row holds and what lookupMets
     * returns when nothing matches.
     */
    public double selectedMets;

    /** Weight unit chosen with the unit buttons; false (pounds) until the metric one is clicked. */
    public boolean isMetric;

    /** High-level activity last chosen in the activity spinner. */
    public String selectedActivity = defaultActivity;

    public boolean dialogShown = false;

    public final AdManager adManager = new AdManager();

    /**
     * Only view wiring that needs to happen once per activity instance is done here; everything
     * tied to the inputs and spinners is redone in onStart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null
        // and the next calls throw.
        setContentView(R.layout.activity_multi_sport_cal_calc);

        ScrollView multiSportSV = findViewById(R.id.multi_sport_scrollviewid);
        // A scroll-change listener is attached to the scroll view's tree observer, built with the
        // code 3 and this activity.
        multiSportSV.getViewTreeObserver().addOnScrollChangedListener(new FocusClearListener(3, this));

        // The title comes from a string resource, so it follows the device language when
        // translations exist.
        setTitle(getResources().getString(R.string.title_activity_cal_calc));

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav_view);
        // The bottom navigation gets a listener built with the code 23 and this activity.
        bottomNavigationView.setOnItemSelectedListener(new BottomNavListener(23, this));
    }

    /**
     * onResume runs each time the screen comes back to the foreground, so one screen-view event is
     * logged per visit, not once per creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        logScreen("Activity Calorie Calc");
    }

    /**
     * All of this runs on every start, so the views get fresh listeners and the high-level spinner
     * gets a new adapter each time the activity becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();

        // The weight field is wrapped in a holder so that the unit buttons and the calculate
        // button all receive the same reference to it.
        final ValueHolder etInputWeightHV = new ValueHolder();

        // The hint is reset to the imperial one on each start, matching pounds as the starting
        // unit.
        etInputWeightHV.value = findViewById(R.id.weightInput);
        ((EditText) etInputWeightHV.value).setHint(getString(R.string.hint_imperial_weight));

        final ValueHolder metricRB = new ValueHolder();
        // Both unit buttons get the same listener type; the last argument tells them apart, 0
        // (ZERO_INDEX) for metric here and 1 for imperial below.
        metricRB.value = findViewById(R.id.MetricRB);
        ((RadioButton) metricRB.value).setOnClickListener(new app.ui.MultiSportUnitToggleListener(this, metricRB, etInputWeightHV, ZERO_INDEX));

        final ValueHolder imperialRB = new ValueHolder();
        // Shares the weight holder with the metric button's listener, so both can act on the same
        // EditText.
        imperialRB.value = findViewById(R.id.ImperialRB);
        ((RadioButton) imperialRB.value).setOnClickListener(new app.ui.MultiSportUnitToggleListener(this, imperialRB, etInputWeightHV, 1));

        /* Help text */
        ImageView helpIV = findViewById(R.id.MSSport_CalCalc_InfoImageView);
        // The info icon gets a click handler built with the code 3 and this activity.
        helpIV.setOnClickListener(new ClickHandler(3, this));

        /* Calculate btn */
        final Button calcBtn = findViewById(R.id.CalcCaloriesButton1);
        // The calculate button receives the weight holder and this activity, whose selectedMets
        // and isMetric fields hold the rest of the inputs.
        calcBtn.setOnClickListener(new CalcClickListener(this, etInputWeightHV, 1));

        /*** Populate the high-level activity spinner ***/
        final ValueHolder finalActivityArrayHV = new ValueHolder();
        // An ArrayList keeps names in the order they are first met in the table, so the spinner
        // shows the placeholder first and then the groups in table order.
        List<String> activity_list = new ArrayList<>();
        // Starts as an empty array so the variable has a value even if the loop throws; that empty
        // array then trips the length check below.
        String[] final_activity_arrayLocal = activity_list.toArray(new String[0]);
        try {
            for (MetListEntry metEntry : metEntries) {
                // contains keeps only the first row of each group, since every group repeats its
                // high-level name on each row. For example, the three Badminton rows add
                // "Badminton" once.
                if (!activity_list.contains(metEntry.highLevelActivity)) {
                    activity_list.add(metEntry.highLevelActivity);
                }
            }

            // Converts the de-duplicated names to a String array.
            final_activity_arrayLocal = activity_list.toArray(new String[0]);
            // toArray with an array that already has the list's exact length fills and returns
            // that same array, so the cast on the next line always succeeds.
            Object[] localArray = activity_list.toArray(final_activity_arrayLocal);
            final_activity_arrayLocal = (String[]) localArray;
        } catch (Exception e) {
            // Any exception while building the list is shown to the user with its message, and the
            // code carries on with whatever array was last assigned.
            showAlert("Exception", e.getMessage());
        }

        finalActivityArrayHV.value = final_activity_arrayLocal;

        // An empty array, which here can only come from a failure above, shows the error and stops
        // before the spinner gets an adapter or listener.
        if (((String[]) finalActivityArrayHV.value).length <= 0) {
            showAlert("Error", "Please select a valid activity");
            return;
        }

        final Spinner activitySP = findViewById(R.id.hilvl_activity_spinner1);
        // The adapter and the listener below are given the same array, so a spinner position
        // indexes the same name in both.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, (String[]) finalActivityArrayHV.value);
        activitySP.setAdapter(adapter);
        // The listener gets the holder, this activity and the code 1; the activity is what lets it
        // reach populateSubactivities and the shared fields.
        activitySP.setOnItemSelectedListener(new SpinnerSelectionListener(finalActivityArrayHV, this, 1));

    }

    //Check if we should present the review dialog
    public void checkReviewPrompt() {

        // Any exception in the checks below, such as a start count that is not a number, lands in
        // the catch and suppresses the prompt.
        try {
            // A review count of 0 turns the prompt off; returning here also keeps the modulo below
            // from dividing by zero.
            if ((int) AppCounters.reviewCount == 0) {
                return;
            }

            // rated is a static flag on AppCounters, so once it is set the prompt is skipped for
            // the rest of the process, not just for this activity.
            if (AppCounters.rated) {
                return;
            }

            // A stored "Y" under the reviewed key means the user has already been through the
            // review flow, so it is never shown again.
            String showedReview = prefs.getPreference(prefs.reviewedKey);
            if (showedReview != null && showedReview.equals("Y")) {
                return;
            }

            String r_count_str = prefs.getPreference(prefs.startCountKey);
            // With no stored start count there is nothing to compare against, so no prompt is
            // shown.
            if (r_count_str == null) {
                return;
            }

            // The count is stored as text; parsing it as a long and casting to int keeps only its
            // low 32 bits.
            int r_count = (int) Long.parseLong(r_count_str);
            // The prompt shows only on starts that are a multiple of the review count. For
            // example, with a count of 5 it appears on start 5, 10, 15, and so on, but not on
            // start 12, because 12 % 5 is 2. Math.abs keeps the divisor positive if a negative
            // count is stored.
            if ((r_count % Math.abs((int) AppCounters.reviewCount)) == 0) {
                ReviewDialog mypausedialog = new ReviewDialog();
                // The dialog's callback is built with the code 4 and this activity, so what
                // happens on the user's answer is handled outside this method.
                mypausedialog.callback = new ReviewCallback(4, this);

                // The string is just the fragment manager's tag for this dialog.
                String myfragtag = "FilterLocations";
                mypausedialog.show(getSupportFragmentManager(), myfragtag);

                // Set right after showing, so later calls in the same process return early at the
                // rated check.
                AppCounters.rated = true;
            }


        } catch (Exception e) {
            //Mark as shown so the prompt is not attempted again in this instance
            AppCounters.rated = true;
        }

    }

    /**
     * Fills the sub-activity spinner with the short descriptions of every table row whose
     * high-level name equals given_activity, in table order. Unlike the high-level list it does
     * not de-duplicate, and each group's placeholder row comes first. For example, "Bowling" gives
     * ["Select an activity...", "bowling", "bowling, indoor, bowling alley"]. given_activity must
     * not be null, because equals is called on it.
     */
    public void populateSubactivities(String given_activity) {

        // The first row's placeholder has no variants of its own, so choosing it leaves the
        // sub-activity spinner as it was.
        if (given_activity.equals(defaultActivity)) {
            return;
        }

        // Holder shared with the sub-activity listener, so it reads the same array the adapter
        // shows.
        final ValueHolder finalSubactivityArrayHV = new ValueHolder();
        List<String> subactivity_list = new ArrayList<>();
        // Empty starting value, so a failure in the loop leads to the length check below and not
        // to a null.
        String[] final_subactivity_arrayLocal = subactivity_list.toArray(new String[0]);
        try {
            for (MetListEntry met : metEntries) {
                // String equality has to match the high-level name exactly, including case and
                // punctuation, such as "Football (American)".
                if (met.highLevelActivity.equals(given_activity)) {
                    subactivity_list.add(met.specificActivityShortDescr);
                }
            }

            final_subactivity_arrayLocal = subactivity_list.toArray(new String[0]);
            // The array already has the list's size, so toArray returns that same array and the
            // cast to String[] holds.
            Object[] localArray = subactivity_list.toArray(final_subactivity_arrayLocal);
            final_subactivity_arrayLocal = (String[]) localArray;

        } catch (Exception e) {
            // Exceptions are reported with their message rather than thrown, and the code
            // continues with the array last assigned.
            showAlert("Exception", e.getMessage());
        }

        finalSubactivityArrayHV.value = final_subactivity_arrayLocal;

        // A name that matches no table row gives an empty list, which shows this error and leaves
        // the spinner's old adapter and listener in place.
        if (((String[]) finalSubactivityArrayHV.value).length <= 0) {
            showAlert("Error", "Please select a valid activity");
            return;
        }

        Spinner sublvlspinner = findViewById(R.id.sublvl_activity_spinner1);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, (String[]) finalSubactivityArrayHV.value);
        sublvlspinner.setAdapter(adapter);

        // The listener also gets given_activity, since a short description is only unique within
        // its own group and lookupMets needs both names.
        sublvlspinner.setOnItemSelectedListener(new SubActivitySpinnerListener(finalSubactivityArrayHV, this, given_activity));
    }

    /**
     * Builds a modal alert with a title, a message and one OK button.
     */
    public void showAlert(String title, String messg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) means back presses and outside taps do not close it; only the OK
        // button does, through a listener built with the code 7.
        builder.setMessage(messg)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogButtonListener(7));
        AlertDialog alert1 = builder.create();
        // The title is set on the built dialog rather than on the builder; either way it shows
        // before show() is called.
        alert1.setTitle(title);
        alert1.show();
    }

    public void logScreen(String screenName) {
        // The screen class is fixed to this activity's name, while the screen name comes from the
        // caller.
        Bundle bundle = Bundles.of("screen_class", "MultiSport_Cal_CalcActivity", "screen_name", screenName);
        // Logs a standard Firebase screen_view event, so it is grouped with other screen views in
        // analytics.
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Scans the table from the top and returns the MET value of the first row whose high-level
     * name and short description both match. As a side effect it shows the row's full description
     * in a long toast. For example, ("Running", "running, 6 mph (10 min/mile)") shows that text
     * and returns 9.8, while ("Running", "Select an activity...") matches the group's placeholder
     * row and returns 0.
     */
    public double lookupMets(String Given_HLAct, String Given_SubAct) {

        String activity_str = Given_HLAct; //high level
        String subactivity_str = Given_SubAct;

        try {
            // The loop is a linear search over the whole table, and it stops at the first match.
            for (int i = 0; i < metEntries.size(); i++) {

                //If we find the high-level AND sublevel activity in our List
                if (metEntries.get(i).highLevelActivity.equals(activity_str)) {
                    // Checking the high-level name first matters, because placeholder text is
                    // repeated in every group and would otherwise match the wrong row.
                    if (subactivity_str.equals(metEntries.get(i).specificActivityShortDescr)) {

                        // The toast uses the full description, which can be longer than the short
                        // text the spinner shows, as with the Bicycling rows.
                        Toast.makeText(this, metEntries.get(i).specificActivityDescr, Toast.LENGTH_LONG).show();

                        return metEntries.get(i).mets;
                    }
                }

            }

        } catch (Exception e) {

            // A null sub-activity with a matching high-level name throws when equals is called on
            // it; that lands here and shows an alert, then falls through to 0.0.
            showAlert("Exception", e.getMessage());

        }

        // Reached when no row matches or after an exception, so callers get 0.0, the same value a
        // placeholder row gives.
        return 0.0;

    }

}
