package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.daltatia.allightflowpuzzle.gp.R;

public class IntroActivity extends Activity
{
    private Handler m_Handler;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.d("SPLASH", "initialize Start...");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout);
        // Volume keys adjust music volume while this screen shows.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        Log.d ("Version File Not Find", "Version File Not Find 3");

        // Show the splash layout for two seconds, then move on to the main activity
        m_Handler = new Handler();
        // Delay is in milliseconds: 2000 gives two seconds of splash.
        m_Handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {

                Log.d ("Version File Not Find", "Version File Not Find 1");

                Intent nextIntent = new Intent(getBaseContext(), AppActivity.class);
                startActivity(nextIntent);
                // Finishing removes the splash from the back stack, so Back does not return to it.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy()
    {
        // Leaving the splash before the delay ends must not start the main activity.
        m_Handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
