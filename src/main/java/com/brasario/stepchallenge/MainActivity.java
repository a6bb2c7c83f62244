/*
 * Hosts the app's single screen: it wires bottom navigation to the nav host, loads a banner ad,
 * requests the activity-recognition permission, and starts and binds MainService. Intents from the
 * two static builders carry an action, an achievement key and optionally a milestone index, and
 * handleIntent shows the requested card. Afterwards a background task walks every achievement and
 * shows each unseen record break or achieved milestone, one card at a time. The binder received by
 * the service connection decides in onDestroy whether the service is stopped.
 */
package com.brasario.stepchallenge;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.brasario.stepchallenge.databinding.ActivityMainBinding;
import com.brasario.stepchallenge.room.Milestone;
import com.brasario.stepchallenge.ui.dialogs.MilestoneCardDialogFragment;
import com.brasario.stepchallenge.ui.dialogs.RecordBreakCardDialogFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity {

    public static final String ACTION_VIEW_RECORD_BREAK = "view_RecordBreak";
    public static final String ACTION_VIEW_MILESTONE = "view_Milestone";

    public static final String KEY_EXTRA_ACHIEVEMENT_KEY = "EXTRA_ACHIEVEMENT_KEY";
    public static final String KEY_EXTRA_MILESTONE_INDEX = "EXTRA_MILESTONE_INDEX";

    @Inject FIRRemoteConfig remoteConfig;
    /**
     * Shared achievement list, looked up by key and iterated by the display queue; its Achievement
     * objects also serve as the monitors the queue waits on.
     */
    @Inject Achievement.AllAchievements achievements;

    ActivityMainBinding binding;
    NavController navController;
    NavHostFragment navHostFragment;

    /**
     * NEW_TASK allows launching from a non-activity context such as a service or notification, and
     * CLEAR_TASK finishes the existing task, so a fresh instance receives the intent in onCreate.
     */
    public static Intent getRecordBreakIntent(Context context, String achievementKey){
        return new Intent(context, MainActivity.class)
                .setAction(ACTION_VIEW_RECORD_BREAK)
                .putExtra(KEY_EXTRA_ACHIEVEMENT_KEY, achievementKey)
                .setFlags(Intent. FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Same as getRecordBreakIntent, but it also carries the position in the achievement's
     * milestones list; for example, index 2 selects the third milestone.
     */
    public static Intent getMilestoneIntent(Context context, String achievementKey, int milestoneIndex){
        return new Intent(context, MainActivity.class)
                .setAction(ACTION_VIEW_MILESTONE)
                .putExtra(KEY_EXTRA_ACHIEVEMENT_KEY, achievementKey)
                .putExtra(KEY_EXTRA_MILESTONE_INDEX, milestoneIndex)
                .setFlags(Intent. FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the binding root then becomes the whole content view.
        binding = ActivityMainBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        setTitle("");
        getSupportActionBar().hide();

        // The NavController comes from the NavHostFragment in the container. Linking it to the
        // bottom bar makes item taps navigate and keeps the selected item in step with the current
        // destination.
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        navController = navHostFragment.getNavController();

        NavigationUI.setupWithNavController(binding.bottomNavigation, navController);

        // Covers the launch intent; onNewIntent covers intents delivered to an instance that is
        // already running.
        handleIntent(getIntent());

        MobileAds.initialize(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.bannerAd.loadAd(adRequest);
      
        // Only asks when denied. 142 is the request code returned with the permission result.
        // MainService chooses the hardware step counter only if this permission is already granted
        // when the service is created.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION)
                == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                    142);
        }

        //Start and BIND to the MainService.
        startService(new Intent(this, MainService.class));
        // Started as well as bound, so the service outlives unbindService in onDestroy. Binding
        // completes asynchronously, so stepBinder stays null until onServiceConnected runs.
        bindService(new Intent(this,MainService.class), mainServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles achievement intents sent to this instance while it is already running.
        handleIntent(intent);
    }

    /**
     * A milestone action shows that milestone's card and marks it displayed; a record-break action
     * does the same for the achievement. Any other action, such as a launcher start, shows nothing
     * here. The index defaults to 0 when absent. Either way, the marking happens before
     * processAchievementsToDisplayQueue, which checks the displayed flags.
     */
    void handleIntent(Intent intent){
        String achievementKey = intent.getStringExtra(KEY_EXTRA_ACHIEVEMENT_KEY);
        int milestoneIndex = intent.getIntExtra(KEY_EXTRA_MILESTONE_INDEX, 0);

        if(ACTION_VIEW_MILESTONE.equals(intent.getAction())){
            Achievement achievement = achievements.getAchievementByKey(achievementKey);
            Milestone milestone = achievement.milestones.get(milestoneIndex);
            MilestoneCardDialogFragment.getInstance(achievement, milestone)
                    .show(this.getSupportFragmentManager(), null);
            achievement.setMilestoneDisplayedTrue(milestone);
        }
        else if(ACTION_VIEW_RECORD_BREAK.equals(intent.getAction())){
            Achievement achievement = achievements.getAchievementByKey(achievementKey);
            RecordBreakCardDialogFragment.getInstance(achievement)
                    .show(this.getSupportFragmentManager(), null);
            achievement.setDisplayedTrue();
        }

        processAchievementsToDisplayQueue();
    }

    /**
     * A new single-thread executor runs the loop so it can block in wait() without freezing the
     * UI. Each card is posted to the UI thread, and the worker then waits until notify is called
     * on that achievement. Only then does it mark the card displayed and move on, so cards appear
     * one after another in list order. shutdown lets the queued task finish and then ends the
     * thread.
     */
    void processAchievementsToDisplayQueue(){
        ExecutorService queue = Executors.newSingleThreadScheduledExecutor();
        queue.execute(() -> {

            for(Achievement achievement : achievements.getList()) {
                // wait() requires holding this achievement's monitor. While blocked, wait releases
                // it, so the thread that calls notify can take the lock.
                synchronized (achievement) {

                    // IF ACHIEVEMENT RECORD BREAK IS NOT DISPLAYED YET, THAN DISPLAY NOW
                    if (!Constants.ACHIEVEMENT_TYPE_TOTAL_STEPS.equals(achievement.achievementKey)){
                        if(!achievement.displayed) {

                            // DISPLAY ON UI THREAD
                            runOnUiThread(() -> RecordBreakCardDialogFragment.getInstance(achievement)
                                    .show(getSupportFragmentManager(), achievement.achievementKey));

                            // An interrupt is swallowed, and the card is then marked displayed
                            // just as after a notify.
                            try {
                                // WAIT FOR "notify()" ON THIS ACHIEVEMENT BEFORE GOING ON
                                achievement.wait();
                            } catch (InterruptedException ignored) { }

                            achievement.setDisplayedTrue();
                        }
                    }

                    // IF ACHIEVED MILESTONE IS NOT DISPLAYED YET, THAN DISPLAY NOW
                    for (Milestone milestone : achievement.milestones) {
                        // Only achieved, unseen milestones get a card. The dialog tag appends the
                        // milestone value to the key, for example the value 10000 after the
                        // achievement key.
                        if (milestone.achieved && !milestone.displayed) {

                            // DISPLAY ON UI THREAD
                            runOnUiThread(()-> MilestoneCardDialogFragment.getInstance(achievement, milestone)
                                    .show(getSupportFragmentManager(), achievement.achievementKey+milestone.value));

                            try {
                                // WAIT FOR "notify()" ON THIS ACHIEVEMENT BEFORE GOING ON
                                achievement.wait();
                            } catch (InterruptedException ignored) { }

                            // Marked only after the wait ends, so the next milestone card is not
                            // posted while this one is still pending.
                            achievement.setMilestoneDisplayedTrue(milestone);
                        }
                    }
                }
            }

        });
        // The thread ends once the queue is through.
        queue.shutdown();
    }

    /** Defines callbacks for service binding, passed to bindService() */
    public boolean mBound = false;
    /**
     * Null until the service connects, which is why onDestroy checks mBound before using it.
     */
    public MainService.StepBinder stepBinder;
    /**
     * Android calls onServiceDisconnected only when the service's process is lost, not on
     * unbindService, so mBound normally stays true until the activity is destroyed.
     */
    ServiceConnection mainServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {

            // Bound to MainService, keep its StepBinder
            mBound = true;
            // The cast works because MainService.onBind returns its StepBinder object itself.
            stepBinder = (MainService.StepBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mBound = false;
        }
    };

    @Override
    protected void onDestroy() {
        // The service is stopped only while it is not counting. If it is counting, it keeps
        // running after the activity is gone, because a started service survives unbinding.
        if(mBound && !stepBinder.isCountingSteps()) {
            Intent intent = new Intent(this, MainService.class);
            stopService(intent);
        }
        // Unbinding happens on every destroy, whatever the counting state.
        unbindService(mainServiceConnection);
        super.onDestroy();
    }
}
