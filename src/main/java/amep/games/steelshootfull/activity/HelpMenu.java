/*
 * Shows the help layout in a full-screen activity with no title bar.
 */
package amep.games.steelshootfull.activity;

import amep.games.steelshootfull.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Help screen: the help text in a scroll view.
 */
public class HelpMenu extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which is why both window
        // calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.helpmenu);
    }
}
