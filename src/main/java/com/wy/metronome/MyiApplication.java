/*
 * Holds process-wide state for the app, mostly in static fields: sound pattern tables, note names,
 * level buckets, layout and drawable slots, shared preferences and configuration values. onCreate
 * fills these tables, builds a version string, opens the "crazyit" preferences, loads the speed
 * setting and picks a language code from the default locale. Playback goes from sound_back_melody,
 * which parses an array of numeric strings and either plays it at once or spreads it over about
 * 500 ms on a Timer, into sound_Back, which chooses one of the SoundPoolManager sound maps by
 * pitch range. get, getDevicePREMISSION and the pattern tables depend on onCreate having run
 * first, because onCreate sets instance and builds the maps.
 */
package com.wy.metronome;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class MyiApplication extends Application {

    public static int PermissionNum = 3;

    public static String ad_csj_appid = "YOUR_CSJ_APP_ID";
    public static String ad_csj_insert_reward_postid = "YOUR_CSJ_INSERT_REWARD_POSTID";
    public static String ad_csj_insert_small_h_postid = "YOUR_CSJ_INSERT_SMALL_H_POSTID";
    public static String ad_csj_openpostid = "YOUR_CSJ_OPEN_POSTID";
    public static String ad_csj_insert_v_postid = "YOUR_CSJ_INSERT_V_POSTID";
    public static int ad_master = 0;

    /**
     * Reads the versionCode of the running package through PackageManager and returns 0 when the
     * lookup throws NameNotFoundException; onCreate turns the result into appversioncode.
     */
    public int packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int code=0;

        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
             code = info.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return code;
    }

    /**
     * onCreate joins appnamecode, appmarcketname and the version code, with no separator, into
     * appversioninfo.
     */
    public  String appnamecode ="xzpiano_";
    public  String appmarcketname="oppo_";
    public  String appversioncode ="";
    public String appversioninfo ="";
    private boolean islive;
    public int loop_1_endvolte;

    /**
     * Returns the object that onCreate stored in instance; if nothing has been stored yet, it
     * builds one with new, which the framework has not set up as the running application.
     */
    public static MyiApplication get() {
        if (instance == null) {
            instance = new MyiApplication();
        }
        return instance;
    }
    public static AnimationSet dotanimationSet;

    /**
     * Opens the "draw" preferences only while preferences is null. onCreate has already put the
     * "crazyit" preferences into that static field, so after startup this returns the "crazyit"
     * file.
     */
    public static SharedPreferences getmSharedPrefs(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("draw", Context.MODE_PRIVATE);
            editor = preferences.edit();
        }
        return preferences;
    }

    /**
     * Checks editor instead of preferences. When editor is null, it replaces both statics with the
     * "draw" file and a new editor.
     */
    public static SharedPreferences.Editor getmSharedPrefsedit(Context context) {
        if (editor == null) {
            preferences = context.getSharedPreferences("draw", Context.MODE_PRIVATE);
            editor = preferences.edit();
        }
        return editor;
    }

    /**
     * Returns the static activities list, which stays null until setActivities runs;
     * restartHandler loops over this list.
     */
    public ArrayList<Activity> getActivities() {
        return activities;
    }

    /**
     * Replaces the list with a new empty one, so any activities recorded before are dropped.
     */
    public void setActivities() {
        activities = new ArrayList<>();
    }


    public boolean isIslive() {
        return islive;
    }

    public void setIslive(boolean islive) {
        this.islive = islive;
    }


    private int curIndex;

    public int getCurIndex() {
        return curIndex;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

    /**
     * Set in onCreate; get() and getDevicePREMISSION read it.
     */
    protected static MyiApplication instance;

     @Override
    public void onCreate() {
        super.onCreate();

        // Maps keys 24 to 107 onto the 84 entries of notes. For example, key 24 gives "C-1", and
        // key 60 gives notes[36], which is "c_1".
        for(int i=0;i<84;i++){
            notemap.put(i+24,notes[i]);
        }
        // Builds 100 bucket numbers by integer division: with level_pernum 4, indices 0–3 map to
        // 0, 4–7 to 1, and 96–99 to 24. A level_pernum of 0 would throw ArithmeticException here.
        for(int i=0;i<100;i++){
            levels.add(i/level_pernum);
        }

        appversioncode = String.valueOf(packageCode(this));
        appversioninfo = appnamecode+appmarcketname+appversioncode;

        // Stored before any shared preferences work, so static helpers that use instance, such as
        // getDevicePREMISSION, work once startup reaches this point.
        instance = this;

        // Replaces whatever getmSharedPrefs may have opened, so the static preferences and editor
        // point at the "crazyit" file from here on.
        MyiApplication.preferences = getSharedPreferences("crazyit", MODE_PRIVATE);
        MyiApplication.editor = MyiApplication.preferences.edit();

        // Resets the "comment" flag to false on each process start; commit writes it synchronously
        // before onCreate goes on.
        MyiApplication.editor.putBoolean("comment",false);
        MyiApplication.editor.commit();


         // Loads the saved speed setting, falling back to 1 when the key has never been written.
         MyiApplication.change_speed_int =  MyiApplication.preferences.getInt("change_speed_int",1);


         // Pattern tables keyed from 0: the drum table gets d1–d8 (keys 0–7), the guitar table
         // g1–g9 (keys 0–8) and the piano table s0–s14 (keys 0–14).
         sound_music_drum = new HashMap<>();
         sound_music_guitar = new HashMap<>();
         sound_music_piano = new HashMap<>();
        sound_music_drum.put(0,d1);
        sound_music_drum.put(1,d2);
        sound_music_drum.put(2,d3);
        sound_music_drum.put(3,d4);
        sound_music_drum.put(4,d5);
        sound_music_drum.put(5,d6);
        sound_music_drum.put(6,d7);
        sound_music_drum.put(7,d8);

        sound_music_guitar.put(0,g1);
        sound_music_guitar.put(1,g2);
        sound_music_guitar.put(2,g3);
        sound_music_guitar.put(3,g4);
        sound_music_guitar.put(4,g5);
        sound_music_guitar.put(5,g6);
        sound_music_guitar.put(6,g7);
        sound_music_guitar.put(7,g8);
        sound_music_guitar.put(8,g9);

        sound_music_piano.put(0,s0);
        sound_music_piano.put(1,s1);
        sound_music_piano.put(2,s2);
        sound_music_piano.put(3,s3);
        sound_music_piano.put(4,s4);
        sound_music_piano.put(5,s5);
        sound_music_piano.put(6,s6);
        sound_music_piano.put(7,s7);
        sound_music_piano.put(8,s8);
        sound_music_piano.put(9,s9);
        sound_music_piano.put(10,s10);
        sound_music_piano.put(11,s11);
        sound_music_piano.put(12,s12);
        sound_music_piano.put(13,s13);
        sound_music_piano.put(14,s14);

        // Each setter stores the same map object back into its static field, so the fields and the
        // local references share one map.
        setSound_music_piano(sound_music_piano);
        setSound_music_guitar(sound_music_guitar);
        setSound_music_drum(sound_music_drum);

            // Turns the default locale into a short code. Chinese with country CN gives "CN" and
            // any other Chinese locale gives "TW"; for example, zh-HK gives "TW". Unlisted
            // languages such as en-US fall back to "EN".
            String language = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();

            if (language.equals("zh")){
                if (country.equals("CN")){
                    loacle_language = "CN";
                }else{
                    loacle_language = "TW";
                }
            }else if (language.equals("es")){
                loacle_language = "ES";
            }else if (language.equals("ru")){
                loacle_language  = "RU";
            }else if (language.equals("pt")){
                loacle_language  = "PT";
            }else if(language.equals("de")){
                loacle_language= "DE";
            }else if(language.equals("ko")||language.equals("kr")|language.equals("ko_KR")){
                loacle_language= "KO";
            }else if(language.equals("ja")){
                loacle_language= "JA";
            }else if(language.equals("fr")){
                loacle_language= "FR";
            }else if(language.equals("it")){
                loacle_language= "IT";
            }else if(language.equals("ar")) {
                loacle_language = "AR";
            }else
                loacle_language = "EN";
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private HashMap<Integer, Integer> soundid_map = new HashMap<Integer, Integer>();

    public HashMap<Integer, Integer> getSoundid_map() {
        return soundid_map;
    }

    /**
     * Ends up holding the caller's map object itself, so later changes made through the caller's
     * reference show up here.
     */
    public void setSoundid_map(HashMap<Integer, Integer> soundid_map) {
        this.soundid_map = new HashMap<>();
        this.soundid_map = soundid_map;
    }


    /**
     * Static Sound tables keyed by integer. sound_Back and sound play through SoundPoolManager's
     * maps, not these.
     */
    public static HashMap<Integer, Sound> soundmap = new HashMap<>();
    public static HashMap<Integer, Sound> soundstudymap = new HashMap<>();
    public static HashMap<Integer, Sound> soundmap_up = new HashMap<>();
    public static HashMap<Integer, Sound> soundmap_guitar = new HashMap<>();
    public static HashMap<Integer, Sound> soundmap_drum = new HashMap<>();

    public HashMap<Integer, Sound> getSoundmap() {
        return soundmap;
    }

    /**
     * This and the following setters write static fields through this, so the new map replaces the
     * one shared by every reference to the class.
     */
    public void setSoundmap(HashMap<Integer, Sound> soundmap) {
        this.soundmap = new HashMap<>();
        this.soundmap = soundmap;
    }

    public HashMap<Integer, Sound> getSoundmap_up() {
        return soundmap_up;
    }

    public void setSoundmap_up(HashMap<Integer, Sound> soundmap_up) {
        this.soundmap_up = new HashMap<>();
        this.soundmap_up = soundmap_up;
    }

    public HashMap<Integer, Sound> getSoundmap_guitar() {
        return soundmap_guitar;
    }

    public void setSoundmap_guitar(HashMap<Integer, Sound> soundmap_guitar) {
        this.soundmap_guitar = new HashMap<>();
        this.soundmap_guitar = soundmap_guitar;
    }

    public HashMap<Integer, Sound> getSoundmap_drum() {
        return soundmap_drum;
    }

    public void setSoundmap_drum(HashMap<Integer, Sound> soundmap_drum) {
        this.soundmap_drum = new HashMap<>();
        this.soundmap_drum = soundmap_drum;
    }

    /**
     * Each value is an array of numeric strings that mulity_sound plays together through sound().
     */
    public static HashMap<Integer, String[]> sound_music_piano;

    public HashMap<Integer, String[]> getSound_music_piano() {
        return sound_music_piano;
    }

    public void setSound_music_piano(HashMap<Integer, String[]> sound_music_piano) {
        this.sound_music_piano = new HashMap<>();
        this.sound_music_piano = sound_music_piano;
    }

    public static HashMap<Integer, String[]> sound_music_guitar;

    public HashMap<Integer, String[]> getSound_music_guitar() {
        return sound_music_guitar;
    }

    public void setSound_music_guitar(HashMap<Integer, String[]> sound_music_guitar) {
        this.sound_music_guitar = new HashMap<>();
        this.sound_music_guitar = sound_music_guitar;
    }

    public static HashMap<Integer, String[]> sound_music_drum;

    public HashMap<Integer, String[]> getSound_music_drum() {
        return sound_music_drum;
    }

    public void setSound_music_drum(HashMap<Integer, String[]> sound_music_drum) {
        this.sound_music_drum = new HashMap<>();
        this.sound_music_drum = sound_music_drum;
    }

    // "f" and "sl"/"sr" entries are quick runs: the remaining notes are spread over 500 ms
    public void sound_back_melody(final String[] yuepu_string_backed_middlen){
        // Picks one of three paths from the first element. "sr" or "sl" play a timed run from
        // index 2, "f" plays a timed run from index 1, and anything else has every element parsed
        // and played at once.
        if (!yuepu_string_backed_middlen[0].equals("sr") && !yuepu_string_backed_middlen[0].equals("sl")) {
            if (yuepu_string_backed_middlen[0].equals("f")) {
                // The counter sits in a one-element array because the anonymous TimerTask must
                // capture an effectively final variable yet still advance the index.
                final int[] quick_backmelody_n_count = {1};
                // Each call makes its own Timer with its own background thread, and cancels it
                // only after the last index has played.
                final Timer timer_backmelody_quick_note = new Timer();
                timer_backmelody_quick_note.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Entries longer than one character are split on "-" so that several
                        // pitches can sound on one tick, and zeros are skipped. For example, "275"
                        // splits to just "275" and plays pitch 275.
                        if (yuepu_string_backed_middlen[quick_backmelody_n_count[0]].length() > 1) {
                            String[] split_str = yuepu_string_backed_middlen[quick_backmelody_n_count[0]].split("-");
                            int[] temp_arrays = new int[split_str.length];
                            for (int sn = 0; sn < split_str.length; sn++) {
                                try {
                                    temp_arrays[sn] = Integer.valueOf(split_str[sn]);
                                    if (temp_arrays[sn] != 0)
                                        sound_Back(temp_arrays[sn]);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Single-character entries such as "0" come here. A parsed 0 is
                            // treated as a silent slot, and an unparsable character leaves 0 in
                            // the array, which is also skipped.
                            String temp_str = yuepu_string_backed_middlen[quick_backmelody_n_count[0]];
                            int[] temp_arrays = new int[1];
                            try {
                                temp_arrays[0] = Integer.valueOf(temp_str);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (temp_arrays[0] != 0) {
                                try {
                                    temp_arrays[0] = Integer.valueOf(temp_str);
                                    if (temp_arrays[0] != 0)
                                        sound_Back(temp_arrays[0]);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Stops the Timer once the index passes the last element. For g4
                        // {"f","272","0","276","202"}, the ticks play 272, nothing, 276 and 202,
                        // and then the counter reaches 5, which equals the length.
                        if (++quick_backmelody_n_count[0] == yuepu_string_backed_middlen.length) {
                            timer_backmelody_quick_note.cancel();
                            quick_backmelody_n_count[0] = 1;
                        }
                    }
                }, 0, Math.round(500 / (yuepu_string_backed_middlen.length - 1)));

            } else {
                // Plain entries are all parsed into one array. Only a one-element array holding 0
                // counts as a rest; in longer arrays, zero or unparsable slots still reach
                // sound_Back(0).
                int[] temp_arrays = new int[yuepu_string_backed_middlen.length];
                for (int sn = 0; sn < yuepu_string_backed_middlen.length; sn++) {
                    try {
                        temp_arrays[sn] = Integer.valueOf(yuepu_string_backed_middlen[sn]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (temp_arrays.length == 1 && temp_arrays[0] == 0) {

                    } else {
                        try {
                            // Drum patterns take this path. For example, d1 {"401"} becomes
                            // sound_Back(401), which plays drum key 1.
                            sound_Back(temp_arrays[sn]);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }
            }
        }else{
                // The sl/sr form starts at index 2, so the element at index 1 is never played by
                // this method.
                final int[] quick_backmelody_slsr_n_count = {2};
                final Timer timer_backmelody_slsr_quick_note = new Timer();
                timer_backmelody_slsr_quick_note.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if(yuepu_string_backed_middlen[quick_backmelody_slsr_n_count[0]].length()>1){
                            String[] split_str = yuepu_string_backed_middlen[quick_backmelody_slsr_n_count[0]].split("-");
                            int[] temp_arrays = new int[split_str.length];
                            for(int sn = 0;sn<split_str.length;sn++){
                                try {
                                    temp_arrays[sn] = Integer.valueOf(split_str[sn]);
                                    if(temp_arrays[sn]!=0)
                                        sound_Back(temp_arrays[sn]);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }else{
                            String temp_str= yuepu_string_backed_middlen[quick_backmelody_slsr_n_count[0]];
                            int[] temp_arrays = new int[1];
                            try {
                                temp_arrays[0] = Integer.valueOf(temp_str);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if(temp_arrays[0]!=0){
                                try {
                                    temp_arrays[0] = Integer.valueOf(temp_str);
                                    if(temp_arrays[0]!=0)
                                        sound_Back(temp_arrays[0]);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Resets the counter to its starting index of 2 after cancelling, matching
                        // the initial value above.
                        if(++quick_backmelody_slsr_n_count[0]==yuepu_string_backed_middlen.length){
                            timer_backmelody_slsr_quick_note.cancel();
                            quick_backmelody_slsr_n_count[0] = 2;
                        }
                    }
                },0,Math.round(500/(yuepu_string_backed_middlen.length-2)));

            }
        }

    // pitch ranges select the sound set: below 100 piano, 100-200 upper piano, 200-400 guitar, 400-500 drum
    public void sound_Back(int key_pitch) {
        // Routes by range and subtracts the range base. For example, 60 plays piano key 60, 150
        // plays upper key 50, 275 plays guitar key 75 and 401 plays drum key 1. Exactly 100, 200
        // or 400, and anything from 500 up, match no branch and play nothing.
        try {
            if(key_pitch<100){
                SoundPoolManager.soundmap.get(key_pitch).play(1);
            }else if(key_pitch>100&&key_pitch<200){
                SoundPoolManager.soundmap_up.get(key_pitch-100).play(1);
            }else if(key_pitch>200&&key_pitch<400){
                SoundPoolManager.soundmap_guitar.get(key_pitch-200).play(1);
            } else if(key_pitch>400&&key_pitch<500){
                SoundPoolManager.soundmap_drum.get(key_pitch-400).play(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long startTime ;

    public Drawable get_drawable(int id){
        Drawable drawable;
        // From API 21 on, the theme-aware overload resolves the drawable with this application's
        // theme; older versions use the single-argument call.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            drawable = getResources().getDrawable(id,this.getTheme());
        }else{
            drawable = getResources().getDrawable(id);
        }
       return drawable;
    }

    /**
     * Picks a random index from 0 to 9, so only s0–s9 can be chosen here and s10–s14 never are.
     * For example, index 0 plays pitches 1, 3 and 5 together. Parse failures and missing keys are
     * not caught, and the piano table is null until onCreate has run.
     */
    public static void mulity_sound(){
        String[] temps =  sound_music_piano.get(new Random().nextInt(10));
        for(String s:temps){
            sound(Integer.valueOf(s));
        }
    }

    /**
     * Looks up the id directly in SoundPoolManager.soundmap, with none of sound_Back's range
     * mapping, so the id must already be a piano key there.
     */
    public static void sound(int id){
        SoundPoolManager.soundmap.get(id).play(1);
    }

    /**
     * Checks READ_PHONE_STATE against the stored instance, so it needs onCreate to have set
     * instance first.
     */
    public static boolean getDevicePREMISSION(){
        int phone_permission = ActivityCompat.checkSelfPermission(instance, Manifest.permission.READ_PHONE_STATE);
        return phone_permission==PackageManager.PERMISSION_GRANTED;
    }

    PendingIntent restartIntent;
    private Thread.UncaughtExceptionHandler restartHandler1 = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
        }
    };

    /**
     * Arms restartIntent on the RTC wall clock 1000 ms from now, then finishes each activity in
     * the static list. This needs setActivities to have run, or the loop gets a null list.
     */
    public Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            AlarmManager mgr = (AlarmManager) getSystemService(Context
                    .ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
                    restartIntent);
            for(Activity activity:getActivities()){
                activity.finish();
            }
        }

    };

    public static Typeface typeFace;
    public static String DB_NAME = "songs_12.db";
    public static String DB_NAME_old ="songs_11.db";
    /**
     * Holds the code chosen by onCreate from the default locale; it stays null until onCreate has
     * run.
     */
    public static String loacle_language =null;;
    public static TreeMap<Integer,ArrayList<int[]>> sequence_melodysounds = new TreeMap<>();
    static int gold_full = 5 ;
    public static int insertAD_c = 2;
    public static int change_speed_int;
    public static boolean guide =true;
    public static int comment_limitnum = 10;

    public static int shift_model = 20;
    public static boolean wait =true;


    public static int reward_num = 20;
    public static int cast_buy= 60;
    public static int mmedicalnum = 0;
    public static int volte_begin = 1200;
    public static int level0_volte_begin = 1350;
    public static int volte_model =0;
    public static boolean removedAD =false;


    public static int quarternote ;
    public static Drawable titlebg;
    public static Drawable temp_drawable,temp_drawable_clicked;
    public static Drawable pianokey_whit,pianokey_whit_pressed,pianokey_black,pianokey_black_pressed,bottomkey_drawable,bottomkey_drawable2;
    public static Drawable note1_drawable,note2_drawable;
    public static int pianoControlDragWidth ;

    public static boolean alterkeyboard = false;
   public static boolean mute =true;
   public static boolean is_sound =true;
    public static int buymedical_notenum = 5;
    public static Drawable background_progressbar_red;
    public static Drawable pressed_score_bad,pressed_score_cool,pressed_score_great,pressed_meanwhile_bad,pressed_meanwhile_cool,pressed_meanwhile_great;
    public static int ad_num = 2;
    public static int oration_portrait_w,oration_portrait_h;
    public static int unity_c = 5;
    public static List<Drawable> BOOMS= new ArrayList<>();
    public static int level = 0 ,all_level=12;
    static public  int[] level_arrary = new int[40];
    static public int[]passnum = {12,12,12,11,11,10,10,9,9,8,8,7,7,6,6,4};
    /**
     * Bucket size that onCreate uses to fill levels; it must be nonzero when onCreate runs.
     */
    public static int level_pernum =4;

    public static int levelup_unlock_pernum =200;

    static public int level_pervolet = 80;
    public static boolean midideviceconnect =false;
    public static TextView dialog_wait = null;

    public static int selectINSTM = 0;
    public static int SPEEDNMODEL =0;
    public static boolean is_midi = false;
    public static List<Drawable> blocks = new ArrayList<>();
    public static int distance_target,screen_width,screen_height,screen_w,screen_h,statusBarHeight,StatusBarHeight,dropblock_width,lastPulseTime,animation_endline,distance_1080;
    public static int canReadOAID;
    /**
     * Shared by onCreate and the getmSharedPrefs helpers; whichever assigns last decides the file
     * that both statics point at.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public static int scalesize;
    public static ProgressDialog mLoadingDialog;
    public static String remoteid= "2";
    public static String selfid = "1";
    public static int default_tileWidth;

    public static int longtoast_d;

    public static int tempo ;
    /**
     * Stays null until setActivities runs; getActivities and restartHandler both read this field.
     */
    public static ArrayList<Activity> activities = null;
    public static String hand_type;

    /**
     * Piano chord patterns: every value is below 100, so sound() and sound_Back look them up
     * directly in SoundPoolManager.soundmap.
     */
    public static  String[]s0= {"1","3","5"};
    public static  String[]s1= {"21","26"};
    public static  String[]s2= {"22","27"};
    public static  String[]s3= {"23","31"};
    public static  String[]s4= {"24","32"};
    public static  String[]s5= {"25","33"};
    public static  String[]s6= {"5","23"};
    public static  String[]s7= {"24","26"};
    public static  String[]s8= {"7","22","25"};
    public static  String[]s9= {"7","22","25"};
    public static  String[]s10= {"6","22","24"};
    public static  String[]s11= {"6","4","23"};
    public static  String[]s12= {"21","4"};
    public static  String[]s13= {"21","5"};
    public static  String[]s14= {"23","25","27"};


    /**
     * Guitar runs in the format sound_back_melody reads. The leading "f" selects the timed path,
     * values from 201 to 399 map to guitar keys by subtracting 200, and "0" is a silent tick.
     */
    public static  String[]g1= {"f","275","205","207","205"};
    public static  String[]g2= {"f","202","203","202","201"};
    public static  String[]g3= {"f","271","203","201","275"};
    public static  String[]g4= {"f","272","0","276","202"};
    public static  String[]g5= {"f","272","0","276","202"};
    public static  String[]g6= {"f","274","206","204","201"};
    public static  String[]g7= {"f","265","272","275","277"};
    public static  String[]g8= {"f","271","205","221","223"};
    public static  String[]g9= {"f","275","277","267","275"};

    /**
     * Single-pitch drum patterns. Through sound_Back, 401–408 become drum keys 1–8.
     */
    public static  String[]d1= {"401"};
    public static  String[]d2= {"402"};
    public static  String[]d3= {"403"};
    public static  String[]d4= {"404"};
    public static  String[]d5= {"405"};
    public static  String[]d6= {"406"};
    public static  String[]d7= {"407"};
    public static  String[]d8= {"408"};
    /**
     * 84 names, seven octaves of 12 semitones each, written into notemap by onCreate starting at
     * key 24.
     */
    public static String[] notes = new String[]{"C-1", "#C-1", "D-1", "#D-1", "E-1", "F-1", "#F-1", "G-1", "#G-1", "A-1", "#A-1", "B-1",
            "C_0", "#C_0", "D_0", "#D_0", "E_0", "F_0", "#F_0", "G_0", "#G_0", "A_0", "#A_0", "B_0",
            "c", "#c", "d", "#d", "e", "f", "#f", "g", "#g", "a", "#a", "b",
            "c_1", "#c_1", "d_1", "#d_1", "e_1", "f_1", "#f_1", "g_1", "#g_1", "a_1", "#a_1", "b_1",
            "c_2", "#c_2", "d_2", "#d_2", "e_2", "f_2", "#f_2", "g_2", "#g_2", "a_2", "#a_2", "b_2",
            "c_3", "#c_3", "d_3", "#d_3", "e_3", "f_3", "#f_3", "g_3", "#g_3", "a_3", "#a_3", "b_3",
            "c_4", "#c_4", "d_4", "#d_4", "e_4", "f_4", "#f_4", "g_4", "#g_4", "a_4", "#a_4", "b_4"
    };

    /**
     * Filled by onCreate with keys 24 to 107; any other key returns null.
     */
    public static HashMap<Integer,String> notemap = new HashMap<>();

    /**
     * 100 bucket numbers filled by onCreate; index i holds i divided by level_pernum.
     */
    public static List<Integer> levels = new ArrayList<>();

    public static String vivoadappid = "YOUR_VIVO_AD_APP_ID";

    public static String tentcent_bannerID = "YOUR_TENCENT_BANNER_ID";
    public static String tentcent_insertID = "YOUR_TENCENT_INSERT_ID";
    public static String tentcent_openID = "YOUR_TENCENT_OPEN_ID";
    public static String oppoadappid = "YOUR_OPPO_AD_APP_ID";

    public static String share_content = "一款既能玩又能学习钢琴的软件，精选动听经典钢琴曲全部免费，一次玩够high到底！";
    public static String share_appurl = "http://app.mi.com/details?id=com.wy.color.pianoblock";
    public static String share_imgurl = "https://pp.myapp.com/ma_pic2/0/shot_52404500_3_1547633795/550";

    public static String appid = "YOUR_GDT_APP_ID";
    public static String oaid = "YOUR_GDT_APP_ID";
    public static String bannerID = "YOUR_BANNER_ID";
    public static String insertID = "YOUR_INSERT_ID";
    public static String openID = "YOUR_OPEN_ID";
    public static String native_1 = "YOUR_NATIVE_AD_ID";
    public static String openIDCSJ = "YOUR_CSJ_OPEN_ID";

    public static String gameover_csj ="YOUR_CSJ_GAMEOVER_ID";
    public static String gameover_csj_insert ="YOUR_CSJ_GAMEOVER_INSERT_ID";
    public static String gameover_csj_insert_h ="YOUR_CSJ_GAMEOVER_INSERT_H_ID";

    public static String openIDtencent = "YOUR_TENCENT_OPEN_ID_2";

    public static String gameover_gdt = "YOUR_GDT_GAMEOVER_ID";
    public static int master = 1;
    public static int gameover_c = 1;
    public static int listsamall_c = 1;
    public static int switch_code = 1;
    public static int open_c=1;
    public static boolean ad_open = true;
    public static int random_ad = 2;
    public static int type_num = 2;
    public static int type_master = 0;
    /**
     * 1000 × 60 × 2 gives 120000 ms, which is two minutes.
     */
    public static long ad_space = 1000*60*2;

    public static ArrayList<Bitmap> drop_bitmapsl = new ArrayList<>();
    public static ArrayList<Bitmap> drop_bitmapsr = new ArrayList<>();

    public static boolean smartpiano_connected = false;

    public static String deviceID;
}
