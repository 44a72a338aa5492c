/*
 * Shows a scrollable grid of level buttons and starts the game at the level the player taps.
 * onCreate inflates the layout and stores the activity and its views in static fields, then calls
 * open, which reads those fields. open rebuilds the grid each time, copying text style and layout
 * parameters from two template views in the layout. Levels with a saved record get a different
 * background and show their score. A tap stores the chosen level in GameInfo, starts
 * GameInitializer, launches Game and finishes this activity.
 */
package amep.games.steelshootfull.activity;

import amep.games.steelshootfull.GameHandler;
import amep.games.steelshootfull.R;
import amep.games.steelshootfull.highscores.RecordsManager;
import amep.games.steelshootfull.highscores.SavedRecord;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.infoinit.GameInitializer;
import amep.games.steelshootfull.level.LevelCreator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ChooseLevelMenu extends Activity {
	
	/**
	 * Held statically so the click listeners built in open can finish this activity after
	 * launching the game.
	 */
	private static Activity act;
	private static Context context;
	
	public static ScrollView levelsScrollView;
	public static LinearLayout levelsContainer;
	public static TextView levelsParameters;
	public static LinearLayout levelsLayoutParameters;
	
	 /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //Get rid of the status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        //Set up the layout
        setContentView(R.layout.chooselevel);
        
        ChooseLevelMenu.context = this;
        ChooseLevelMenu.act = this;
        
        ChooseLevelMenu.levelsScrollView = (ScrollView)findViewById(R.id.MainMenu_ChooseLevel_Scroll);
        ChooseLevelMenu.levelsContainer = (LinearLayout)findViewById(R.id.MainMenu_ChooseLevel_Layout);
        ChooseLevelMenu.levelsParameters = (TextView)findViewById(R.id.MainMenu_ChooseLevel_GetParameters);
        ChooseLevelMenu.levelsLayoutParameters = (LinearLayout)findViewById(R.id.MainMenu_ChooseLevel_Layout_Paramters);
        
        // Called last, after all four static view fields are assigned, because open reads each of
        // them.
        ChooseLevelMenu.open();
        
    }
    
    final private static int levelsPerRow = 5;
    
    public static void open() {
    	// Replaces the context set in onCreate with the shared game context, which the buttons and
    	// the Game intent then use.
    	context = GameInfo.mContext;
    	
		// Clearing first lets open run again without adding a second grid.
		if (levelsContainer.getChildCount() > 0) {
			levelsContainer.removeAllViews();
		}
		
    	SavedRecord[] records = RecordsManager.getInstance().getAllRecords();
		levelsScrollView.setVisibility(View.VISIBLE);
		
		// One row per five levels, by integer division: 30 levels give 6 rows.
		final LinearLayout[] containers = new LinearLayout[LevelCreator.TOTAL_LEVELS / levelsPerRow];
		
		for (int i = 0; i < containers.length; ++i) {
			containers[i] = new LinearLayout(context);
			containers[i].setLayoutParams(levelsLayoutParameters.getLayoutParams());
			containers[i].setBaselineAligned(false);
			ChooseLevelMenu.levelsContainer.addView(containers[i]);
		}
		
		for (int i = 0; i < LevelCreator.TOTAL_LEVELS; ++i) {
			TextView tw = new TextView(context);
			// Each button copies its color, size and layout parameters from the template text
			// view, so restyling that view in the layout restyles every button.
			tw.setTextColor(levelsParameters.getTextColors());
			// getTextSize gives pixels, so the size is set back in pixels, not scaled units.
			tw.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelsParameters.getTextSize());
			tw.setLayoutParams(levelsParameters.getLayoutParams());
			tw.setVisibility(View.VISIBLE);
			tw.setGravity(Gravity.CENTER);
			tw.setTypeface(Game.gameFont);
			boolean done = false;
			int j = 0;
			// Linear search for a saved record of level i; on a match, j stays at that record so
			// its score can be shown.
			while (j < records.length) {
				if (records[j].level == i) {
					done = true;
					break;
				}
				j++;
			}
			Drawable draw;
			if (done) {
				draw = context.getResources().getDrawable(R.drawable.leveldoneback);
				// Levels are 0-based internally but shown from 1, so index 4 displays as Level 5.
				tw.setText("Level  " + (i + 1) + "\n\n" + "Score:\n" + records[j].score);
			} else {
				draw = context.getResources().getDrawable(R.drawable.levelundoneback);
				tw.setText((i + 1) + "");
			}
			draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
			tw.setBackgroundDrawable(draw);
			// Copied into a final local so the anonymous listener can capture it.
			final int k = i;
			tw.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
	    			GameInfo.currLevelNumber = k;
					GameHandler.mCurrGameState = GameHandler.LOADING_GAME;
        			Intent intent = new Intent(context, Game.class);
                	GameInitializer.getInstance().start();
        			context.startActivity(intent);
        			ChooseLevelMenu.act.finish();
				}
				
			});
			// Level i goes into row i / 5, so indices 0 to 4 fill the first row and index 7 lands
			// in row 1.
			containers[i / levelsPerRow].addView(tw);
		}
    }
}
