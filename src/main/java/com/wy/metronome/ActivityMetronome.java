/*
 * Runs a full-screen metronome with a tempo knob, plus and minus buttons, two pickers for the bar
 * and a grid of fifteen click patterns. The tempo the user edits is held in pre_num, and each
 * finger lift copies it into num and big_space. A Runnable on the main Handler then fires once per
 * beat and queues one timed message for each sounding step of the chosen pattern. A second Handler
 * plays the sound for each message and flashes that beat's view. The beat count, the right picker
 * value and the chosen pattern are saved in shared preferences and restored at start, and ads load
 * only once the consent dialog has stored the userpermission flag.
 */
package com.wy.metronome;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import it.beppi.knoblibrary.Knob;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityMetronome extends Activity {
    /**
     * Created on the thread that builds the activity, the main thread, so each beat tick and its
     * rescheduling run on the UI thread.
     */
    Handler handler = new Handler();
    Runnable runnable;
    /**
     * Last knob state seen, used to turn each absolute knob state into a step; it starts at 0 to
     * match knob.setState(0) in onCreate.
     */
    int pre_past_state = 0;
    /**
     * Tempo shown and edited by the knob and buttons; it reaches the timing only through num, when
     * a touch ends.
     */
    int pre_num = 60;
    int num = 60;
    int paizi = 1;
    ImageView jiepaiqi_control;
    /**
     * 1 while the metronome runs and 0 when stopped; the runnable checks it before reposting, so
     * clearing it ends the loop at the next tick.
     */
    int jiepaiqi_status = 0;
    float cut_num = 1;

    /**
     * Each pattern splits one beat into equal steps, one per entry: 1 marks a step that clicks and
     * 0 a silent step. A pattern's position in model_list is the value that qiefen_n stores.
     */
    int[] model_1 = {1};
    int[] model_2_1 = {1, 1};
    int[] model_2_2 = {0, 1};

    int[] model_3 = {1, 1, 1};
    int[] model_3_1 = {0, 1, 1};
    int[] model_3_2 = {1, 0, 1};
    int[] model_3_3 = {1, 1, 0};
    int[] model_3_4 = {0, 1, 0};

    int[] model_4 = {1, 1, 1, 1};
    int[] model_4_1 = {0, 1, 0, 1};
    int[] model_4_2 = {1, 1, 1, 0};
    int[] model_4_3 = {1, 0, 1, 1};
    int[] model_4_4 = {1, 0, 0, 1};
    int[] model_4_5 = {1, 1, 0, 1};
    int[] model_4_6 = {0, 1, 1, 0};


    /**
     * Filled in onCreate with the fifteen patterns in declaration order; onResume lays them out in
     * three rows of five, so a grid cell's index equals its list index.
     */
    List<int[]> model_list = new ArrayList<>();
    /**
     * Views for the beats of one bar, rebuilt by addblock; a message's what field indexes this
     * list, so it must hold jiepai_n views while ticks are queued.
     */
    List<TextView> jiepai_list = new ArrayList<>();
    int screen_width_;
    int screen_width = 1080;
    /**
     * Beats per bar, 1 to 16 from the left picker; current_jiepai_n counts from 0 to jiepai_n - 1
     * and then wraps.
     */
    int jiepai_n = 4;
    int jiepai_n_right = 1;
    int current_jiepai_n = 0;
    /**
     * Index into model_list of the pattern in use, read from preferences in onResume and changed
     * by a tap in the grid.
     */
    int qiefen_n = 0;
    /**
     * With num at 60 this is 60 / 60 * 1000 = 1000 ms per beat, and big_space holds until the first
     * ACTION_UP recomputes it. small_space starts at 1000 for the one-click pattern model_1; each
     * tick recomputes it for the chosen pattern.
     */
    int big_space = 60 / num * 1000;
    int small_space = big_space / model_1.length;
    String[] nums = {"1", "2", "4", "8"};
    /**
     * Grid cell containers keyed by pattern index, so that a tap can reset every cell's background
     * and then mark only the chosen one.
     */
    HashMap<Integer, LinearLayout> linearLayoutHashMap = new HashMap<>();
    LinearLayout block_board;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hidbar();
        setContentView(R.layout.activity_metronome);
        close_banner = findViewById(R.id.close_banner);
        // Ads start here only if the user accepted the consent dialog on an earlier run; otherwise
        // showPermission at the end of onCreate asks first, and checkAndRequestPermission starts
        // them.
        if (MyiApplication.getmSharedPrefs(this).getBoolean("userpermission", false)) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            final AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            // A closed ad and a failed load both hide the close button, so it never sits over an
            // empty banner; tapping the button hides both the banner and itself.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    close_banner.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    close_banner.setVisibility(View.GONE);
                }
            });
            close_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdView.setVisibility(View.GONE);
                    close_banner.setVisibility(View.GONE);
                }
            });
        }
        DisplayMetrics dm = new DisplayMetrics();
        //自带工具
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width in pixels, used by getWidth for the beat views and by onResume for the pattern
        // tile size.
        screen_width_ = dm.widthPixels;


        model_list.add(model_1);
        model_list.add(model_2_1);
        model_list.add(model_2_2);
        model_list.add(model_3);
        model_list.add(model_3_1);
        model_list.add(model_3_2);
        model_list.add(model_3_3);
        model_list.add(model_3_4);
        model_list.add(model_4);
        model_list.add(model_4_1);
        model_list.add(model_4_2);
        model_list.add(model_4_3);
        model_list.add(model_4_4);
        model_list.add(model_4_5);
        model_list.add(model_4_6);
        Knob knob = findViewById(R.id.knob);
        jiepaiqi_control = findViewById(R.id.jiepaiqi_control);
        TextView jia = findViewById(R.id.jia);
        TextView jian = findViewById(R.id.jian);
        final TextView tv = findViewById(R.id.tv);
        knob.setState(0);
        knob.setOnStateChanged(new Knob.OnStateChanged() {
            @Override
            public void onState(int state) {
                // Moving from state 5 to 7 gives diff 2 and raises pre_num by 2. A jump from 29 to
                // 0 gives diff -29 and counts as +1, and a jump from 0 to 29 counts as -1.
                int diff = state - pre_past_state;
                // a step of +/-29 means the knob wrapped around
                if ((diff > 0 && diff != 29) || diff == -29) {
                    pre_num = pre_num + (diff == -29 ? 1 : diff);
                } else if ((diff < 0 && diff != -29) || diff == 29) {
                    pre_num = pre_num + (diff == 29 ? -1 : diff);
                }
                // The floor of 30 matches the minus button; neither the knob nor the plus button
                // sets a ceiling.
                if (pre_num < 30) {
                    pre_num = 30;
                }
                tv.setText(pre_num + "");
                pre_past_state = state;
            }
        });


        // The beat handler below plays the accent (key 10) and the normal click (key 11).
        SoundPoolManager soundPoolManager = new SoundPoolManager(this);
        soundPoolManager.createSound(10, "accent.wav");
        soundPoolManager.createSound(11, "click.wav");

        // Runs on the main thread. what picks the beat view, and arg1 1 turns the highlight on
        // while 0 restores the idle color. arg2 selects the accent (10) or the plain click (11);
        // reset messages leave it at 0 and play nothing.
        Handler handler2 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                TextView textView = jiepai_list.get(msg.what);
                if (msg.arg2 == 10) {
                    // Plays the sounds registered under these keys by the createSound calls above.
                    SoundPoolManager.soundmap.get(10).play(1);
                } else if (msg.arg2 == 11) {
                    SoundPoolManager.soundmap.get(11).play(1);
                }
                if (msg.arg1 == 0) {
                    textView.setBackgroundColor(Color.parseColor("#6f063f"));
                } else {
                    textView.setBackgroundColor(Color.parseColor("#fbf81b"));
                }
            }
        };
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reposting before the hits are queued times the next tick one big_space after
                // this one starts, whatever the loop below costs. Because big_space is read here
                // on every tick, a new tempo applies from the next beat. When stopped, nothing is
                // queued and the chain ends.
                if (current_jiepai_n < jiepai_n && jiepaiqi_status == 1) {
                    handler.postDelayed(this, big_space);
                } else {
                    return;
                }
                // Recomputed on every tick, so a pattern picked during playback takes effect from
                // the next beat.
                small_space = big_space / model_list.get(qiefen_n).length;
                for (int i = 0; i < model_list.get(qiefen_n).length; i++) {
                    if (model_list.get(qiefen_n)[i] == 1) {
                        Message message1 = new Message();
                        message1.what = current_jiepai_n;
                        message1.arg1 = 1;
                        // Only step 0 of beat 0 gets the accent. Patterns whose first step is 0,
                        // such as model_2_2, never send that step, so their bars play no accent.
                        if (current_jiepai_n == 0 && i == 0) {
                            message1.arg2 = 10;
                        } else {
                            message1.arg2 = 11;
                        }
                        // Subdivision i of a beat sounds at small_space * i, the beat divided by
                        // the pattern's length. With big_space 1000, model_4 hits at 0, 250, 500
                        // and 750 ms and model_2_1 at 0 and 500 ms. The matching reset message,
                        // 50 ms later, turns the highlight off again.
                        handler2.sendMessageDelayed(message1, small_space * i);
                        Message message2 = new Message();
                        message2.what = current_jiepai_n;
                        message2.arg1 = 0;
                        handler2.sendMessageDelayed(message2, small_space * i + 50);
                    }
                }
                // After beat jiepai_n - 1 the count wraps; with jiepai_n at 4 the views light in
                // the order 0, 1, 2, 3, 0.
                current_jiepai_n++;
                if (jiepai_n == current_jiepai_n) {
                    current_jiepai_n = 0;
                }
            }
        };


        jiepaiqi_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On start, any pending tick is removed first so that a quick stop and start
                // cannot leave two chains running, and the first tick comes one full beat after
                // the tap. Stopping only clears the flag: the posted tick returns without effect,
                // and hits already queued still play.
                if (jiepaiqi_status == 0) {
                    Log.d("TAG", "onClick: big_space====" + big_space);
                    Log.d("TAG", "onClick: small_space====" + small_space);
                    jiepaiqi_status = 1;
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, big_space);
                    jiepaiqi_control.setImageResource(R.drawable.jiepaiqi_pause);
                } else {
                    jiepaiqi_status = 0;
                    jiepaiqi_control.setImageResource(R.drawable.jiepaiqi_play);
                }
            }
        });
        // Plus and minus change only pre_num and its label; dispatchTouchEvent copies the value
        // into the running tempo when the finger lifts.
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pre_num++;
                tv.setText(pre_num + "");
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pre_num > 30) {
                    pre_num--;
                    tv.setText(pre_num + "");
                }
            }
        });
        final TextView paizitext = findViewById(R.id.paizitext);
        paizitext.setText(jiepai_n + "/" + jiepai_n_right);

        final MyNumberPicker numberpicker_right = findViewById(R.id.numberpicker_right);
        // Picker indices 0 to 3 display the strings in nums, so the value kept is the parsed
        // string at the chosen index; index 3 gives 8.
        numberpicker_right.setMinValue(0);
        numberpicker_right.setMaxValue(3);
        numberpicker_right.setDisplayedValues(nums);
        numberpicker_right.setValue(0);

        numberpicker_right.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerDividerColor(numberpicker_right);
        numberpicker_right.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // jiepai_n_right only updates the label and the saved setting, because the timing
                // never reads it; changing it still stops playback.
                jiepai_n_right = Integer.parseInt(nums[i1]);
                paizitext.setText(jiepai_n + "/" + jiepai_n_right);
                jiepaiqi_status = 0;
                jiepaiqi_control.setImageResource(R.drawable.jiepaiqi_play);
                {
                    SharedPreferences.Editor editor = MyiApplication.getmSharedPrefsedit(ActivityMetronome.this);
                    editor.putInt("jiepai_n_right", jiepai_n_right);
                    editor.commit();
                }
            }
        });
        MyNumberPicker numberpicker_left = findViewById(R.id.numberpicker_left);
        numberpicker_left.setMaxValue(16);
        numberpicker_left.setMinValue(1);
        numberpicker_left.setValue(4);
        numberpicker_left.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerDividerColor(numberpicker_left);
        numberpicker_left.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // The picker runs from 1 to 16, so its value is used directly as the beat count.
                jiepai_n = i1;
                paizitext.setText(jiepai_n + "/" + jiepai_n_right);
                jiepaiqi_status = 0;
                jiepaiqi_control.setImageResource(R.drawable.jiepaiqi_play);
                // The beat views are rebuilt for the new count. Messages still queued for the old
                // beats are dropped first, and current_jiepai_n is reset so the next tick starts at
                // the first of the new views.
                handler2.removeCallbacksAndMessages(null);
                addblock();
                current_jiepai_n = 0;
                {
                    SharedPreferences.Editor editor = MyiApplication.getmSharedPrefsedit(ActivityMetronome.this);
                    editor.putInt("jiepai_n", jiepai_n);
                    editor.commit();
                }
            }
        });
        // Saved values replace the defaults once the listeners are attached. getindex maps the
        // saved right value back to a picker index, so 4 becomes 2. addblock near the end of
        // onCreate builds the beat views for the restored count.
        jiepai_n_right = MyiApplication.getmSharedPrefs(ActivityMetronome.this).getInt("jiepai_n_right", 1);
        jiepai_n = MyiApplication.getmSharedPrefs(ActivityMetronome.this).getInt("jiepai_n", 4);
        paizitext.setText(jiepai_n + "/" + jiepai_n_right);
        numberpicker_right.setValue(getindex(jiepai_n_right));
        numberpicker_left.setValue(jiepai_n);

        findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });
        addblock();
        showPermission();
    }

    /**
     * Shows the settings popup below the tapped view, 40 dp to the right and 40 dp up. It has a
     * transparent background and accepts outside touches. The privacy row opens the policy page
     * through ACTION_VIEW and then dismisses the popup.
     */
    private void showPop(View v) {
        View rootview = LayoutInflater.from(this).inflate(R.layout.popwindow_contant, null, false);
        final PopupWindow mPopupWindow = new PopupWindow(rootview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(false);
        int xOffSet = DPXUtil.dp2px(this, 40);
        int yOffSet = -DPXUtil.dp2px(this, 40);
        mPopupWindow.showAsDropDown(v, xOffSet, yOffSet);
        //feedback privacy
        View feedback = rootview.findViewById(R.id.feedback);

        feedback.setVisibility(View.GONE);

        View feedback_layout = rootview.findViewById(R.id.feedback_layout);
        feedback_layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }
        );
        View privacy_layout = rootview.findViewById(R.id.privacy_layout);
        privacy_layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = "http://policy-host.example/metronome_cn";
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                        mPopupWindow.dismiss();

                    }
                }
        );

    }

    /**
     * Returns the position of i's string in nums, or 0 when it is absent: 8 gives 3, while a value
     * such as 3 falls back to 0, which displays "1".
     */
    private int getindex(int i) {
        for (int j = 0; j < nums.length; j++) {
            if (nums[j].equals(String.valueOf(i))) {
                return j;
            }
        }
        return 0;
    }

    /**
     * The container and jiepai_list are cleared together, so list positions 0 to jiepai_n - 1
     * match the container's children and the what values of new messages. Each view is
     * getWidth(jiepai_n) wide and sits inside an equal-weight slot.
     */
    private void addblock() {
        LinearLayout modle_container = findViewById(R.id.modle_container);
        modle_container.removeAllViews();
        jiepai_list.clear();
        for (int i = 0; i < jiepai_n; i++) {
            RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setGravity(Gravity.CENTER);
            TextView textView = new TextView(this);
            textView.setBackgroundColor(Color.parseColor("#6f063f"));
            jiepai_list.add(textView);
            relativeLayout.addView(textView, new RelativeLayout.LayoutParams(getWidth(jiepai_n), ViewGroup.LayoutParams.MATCH_PARENT));
            modle_container.addView(relativeLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The grid is rebuilt on every resume, so it always reflects the saved qiefen_n.
        RelativeLayout rootview = ((RelativeLayout) getRootView(this));
        // The board of the previous resume is replaced, not stacked.
        rootview.removeView(block_board);
        block_board = new LinearLayout(this);
        block_board.setBackgroundResource(R.drawable.shape_radius_alph);
        block_board.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams knobParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        knobParams.addRule(RelativeLayout.BELOW, R.id.knob);
        rootview.addView(block_board, knobParams);

        int layoutmargin2_ = DPXUtil.dp2px(this, 2);
        int layoutmargin_ = DPXUtil.dp2px(this, 20);
        // Side of each square pattern icon: the screen width minus ten 2 dp margins and 100 px,
        // shared among five cells of four icons. At 1080 px, with 2 dp as 6 px, this gives (1080 -
        // 60 - 100) / 5 / 4 = 46 px.
        int width = (screen_width_ - layoutmargin2_ * 10 - 100) / 5 / 4;
        qiefen_n = MyiApplication.getmSharedPrefs(ActivityMetronome.this).getInt("qiefen_n", 0);
        int index = 0;
        // Three rows of five cells cover exactly the fifteen entries of model_list, with index
        // running from 0 to 14 row by row.
        for (int i = 0; i < 3; i++) {
            LinearLayout content_layout = new LinearLayout(ActivityMetronome.this);
            content_layout.setOrientation(LinearLayout.HORIZONTAL);
            block_board.addView(content_layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int j = 0; j < 5; j++) {
                LinearLayout content_item_layout = new LinearLayout(ActivityMetronome.this);

                content_item_layout.setWeightSum(1);
                content_item_layout.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayoutParam.weight = 1;
                linearLayoutParam.setMargins(layoutmargin2_, layoutmargin2_, layoutmargin2_, layoutmargin2_);
                content_item_layout.setLayoutParams(linearLayoutParam);

                // A final copy lets each click listener keep this cell's index instead of the
                // shared counter.
                final int modelIndex = index;
                linearLayoutHashMap.put(index, content_item_layout);
                if (index == qiefen_n) {
                    content_item_layout.setBackgroundResource(R.drawable.shape_radius_alphcbcbcb);
                } else {
                    content_item_layout.setBackgroundResource(R.drawable.shape_radius_cbcbcb);
                }
                content_item_layout.setPadding(10, 0, 10, 0);
                int[] model = model_list.get(index);
                for (int model_item : model) {
                    ImageView item = new ImageView(ActivityMetronome.this);
                    // Every icon in a cell gets the same listener, so tapping any icon selects the
                    // whole pattern. The choice is saved at once and read back on the next resume.
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            qiefen_n = modelIndex;
                            // The reset loop relies on the map's keys running 0 to size - 1
                            // without gaps, as the grid loop assigns them.
                            for (int i = 0; i < linearLayoutHashMap.size(); i++) {
                                linearLayoutHashMap.get(i).setBackgroundResource(R.drawable.shape_radius_cbcbcb);
                            }
                            linearLayoutHashMap.get(modelIndex).setBackgroundResource(R.drawable.shape_radius_alphcbcbcb);
                            {
                                SharedPreferences.Editor editor = MyiApplication.getmSharedPrefsedit(ActivityMetronome.this);
                                editor.putInt("qiefen_n", qiefen_n);
                                editor.commit();
                            }
                        }
                    });
                    if (model_item == 0) {
                        item.setBackgroundResource(R.drawable.jiepai_mute);
                    } else if (model_item == 1) {
                        item.setBackgroundResource(R.drawable.jiepai_sound);
                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.setMargins(0, layoutmargin_, 0, layoutmargin_);
                    content_item_layout.addView(item, params);
                }
                content_layout.addView(content_item_layout);
                index += 1;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag is enough to end the beat loop, because the runnable returns on its
        // next tick without reposting.
        if (jiepaiqi_status == 1) {
            jiepaiqi_status = 0;
            jiepaiqi_control.setImageResource(R.drawable.jiepaiqi_play);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback also stops whenever the activity leaves the foreground, and the button goes
        // back to its play image.
        if (jiepaiqi_status == 1) {
            jiepaiqi_status = 0;
            jiepaiqi_control.setImageResource(R.drawable.jiepaiqi_play);
        }
    }

    /**
     * Tempo edits only take effect when a finger lifts anywhere in the activity: pre_num is copied
     * into num and big_space is recomputed. pre_num never drops below 30, so the num > 20
     * test always passes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP) {
            Log.d("TAG", "run: =======ACTION_UP=");
            if (num > 20) {
                // Copies the edited tempo into num and converts it to a beat length in
                // milliseconds.
                num = pre_num;
                // Float division keeps tempos above 60 from truncating to zero. For example 120
                // gives 500 ms per beat and 90 gives 666.
                big_space = (int) (60 * 1.0f / num * 1000);
                Log.d("TAG", "run: =======big_space=" + big_space);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Uses reflection to find NumberPicker's declared field named mSelectionDivider and sets it to
     * a solid drawable in colorPrimaryDark, stopping at the first match. If no field has that name
     * nothing changes, and a failed set only prints the stack trace.
     */
    private void setNumberPickerDividerColor(NumberPicker number_picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    pf.set(number_picker, colorDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Returns the first child of the content frame, the root of the inflated layout; onResume
     * casts it to RelativeLayout so the grid can sit below the knob.
     */
    private static View getRootView(Context context) {
        return ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Width of one beat view, half of an equal share of the screen: 1080 px and 4 beats give 135
     * px.
     */
    private int getWidth(int i) {
        return screen_width_ / i / 2;
    }

    /**
     * Sets translucent-status, immersive-sticky and full-screen flags; it runs again when the
     * consent dialog is cancelled so that these flags are applied once more.
     */
    public void hidbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //获得当前窗体对象
        Window window = getWindow();
        //获得窗体的DecorView
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide nav bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Hide status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        //隐藏顶部信号栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    View close_banner;

    //申请权限
    public void showPermission() {
        // The dialog appears only while userpermission is unset, and it can't be dismissed by back
        // or by an outside touch, so the user must choose agree or decline.
        if (!MyiApplication.getmSharedPrefs(this).getBoolean("userpermission", false)) {
            final Dialog alertDialog = new Dialog(this, R.style.CustomDialogStyle);          //获得dialog的window窗口
            Window window = alertDialog.getWindow();
            alertDialog.setCancelable(false);
            //设置窗口内容
            window.setContentView(R.layout.dialog_getpremission);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();


            View altprivacyword = window.findViewById(R.id.altprivacyword);
            View altUseragreement = window.findViewById(R.id.altUseragreement);
            View altprivacyagree = window.findViewById(R.id.altprivacyagree);
            View altprivacyout = window.findViewById(R.id.altprivacyout);
            altprivacyword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = "http://policy-host.example/metronome_cn";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                }
            });
            altUseragreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = "http://policy-host.example/metronome_cn_userservice";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                }
            });
            // cancel() also fires the cancel listener below, which reapplies hidbar. Agreeing then
            // stores the flag and starts ads, and declining finishes the activity.
            altprivacyagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.cancel();
                    checkAndRequestPermission();
                }
            });
            altprivacyout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.cancel();
                    finish();
                }
            });
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    hidbar();
                }
            });
        }
    }

    /**
     * When no permission is lacking, userpermission is stored so that the dialog is skipped on the
     * next launch. Ads then start the same way onCreate starts them for a user who has already
     * agreed.
     */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        Log.d("TAG", "checkAndRequestPermission: lackedPermission.size()===" + lackedPermission.size());
        if (lackedPermission.size() == 0) {
            MyiApplication.getmSharedPrefsedit(this).putBoolean("userpermission", true);
            MyiApplication.getmSharedPrefsedit(this).commit();
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            final AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    close_banner.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    close_banner.setVisibility(View.GONE);
                }
            });
            close_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdView.setVisibility(View.GONE);
                    close_banner.setVisibility(View.GONE);
                }
            });
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false as soon as any result is PERMISSION_DENIED; an empty array gives true.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("TAG", "onRequestPermissionsResult: requestCode====" + requestCode);
        Log.d("TAG", "onRequestPermissionsResult: hasAllPermissionsGranted(grantResults)====" + hasAllPermissionsGranted(grantResults));
        // 1024 is the request code that checkAndRequestPermission passes to requestPermissions.
        if (requestCode == 1024) {
            if (hasAllPermissionsGranted(grantResults)) {
                MyiApplication.getmSharedPrefsedit(this).putBoolean("userpermission", true);
                MyiApplication.getmSharedPrefsedit(this).commit();

            }
        }
    }

    /**
     * Loads the asset text and shows it with a title in an AlertDialog, then sets the dialog
     * window to 800 by 1200 px with a white background.
     */
    private void showPrivacy() {
        String yszc = initAssets("yszc.txt");
        View inputView = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi_yinsi_style, null);
        TextView titl = inputView.findViewById(R.id.tv_title);
        titl.setText("隐私政策");
        TextView tv_content = inputView.findViewById(R.id.tv_content);
        tv_content.setText(yszc);
        Dialog dialog = new AlertDialog.Builder(this)
                .setView(inputView)
                .show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = 800;
        params.height = 1200;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    /**
     * Works the same way as showPrivacy, for the service agreement asset.
     */
    private void showUserPrivacy() {
        String privacytxt = initAssets("yhxy.txt");
        View inputView = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi_yinsi_style, null);
        TextView titl = inputView.findViewById(R.id.tv_title);
        titl.setText("服务协议");
        TextView tv_content = inputView.findViewById(R.id.tv_content);
        tv_content.setText(privacytxt);
        Dialog dialog = new AlertDialog.Builder(this)
                .setView(inputView)
                .show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = 800;
        params.height = 1200;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    /**
     * 读取asset目录下文件。
     *
     * @return content
     */
    public String initAssets(String txt) {
        // Returns null when the asset cannot be opened.
        String content = null;
        try {
            content = getString(this.getAssets().open(txt));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Decodes the stream as UTF-8 line by line and appends a newline after each line, so "a\r\nb"
     * becomes "a\nb\n" and an empty stream gives an empty string. A read error returns the text
     * read before it.
     */
    public static String getString(InputStream inputStream) {
        String CODE = "UTF-8";
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, CODE);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
