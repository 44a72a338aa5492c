/*
 * Main menu screen: it goes fullscreen, finishes any game still held in the static game field, and
 * publishes itself as GameInfo.mContext. It then wires the play, high-score and help entries to
 * start ChooseLevelMenu, HighScore and HelpMenu.
 */
package amep.games.steelshootfull.activity;

import amep.games.steelshootfull.R;
import amep.games.steelshootfull.infoinit.GameInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

public class MainMenu extends Activity
{
	public static final int START_MENU_INDEX = 0;
	public static final int HIGHSCORES_MENU_INDEX = 1;
	public static final int HELP_MENU_INDEX = 2;
	public static final int QUIT_INDEX = 3;
	
	/**
	 * Indexes into textView; title is looked up but gets no click listener.
	 */
	public static final int startNewGame = 0;
	public static final int highscores = 1;	
	public static final int help = 2;
	public static final int title = 3;
	
	/**
	 * Size of textView; the four indexes above run from 0 to 3.
	 */
	public static int numTextView = 4;
	
	/**
	 * Set in onCreate and used by the click listeners to start activities; it holds the most
	 * recently created menu.
	 */
	private static Context context;
	public static ScrollView helpScrollView;
	
	//GAME
	public static Game game = null;

	public static TextView []textView = new TextView[numTextView];
	public static TableLayout myHighScoresContainer;
	
	public static TableLayout myHighScoresContainerHeader;
	
	public static ScrollView myHighScoresScrollView;
	public static TextView myHighScoresParameters;
	public static LinearLayout helpContainer;
	
	
	
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	
        super.onCreate(savedInstanceState);
        
        
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	setContentView(R.layout.main);
    	
    	context = this;
    	
    	// A game left running from before is finished whenever the menu is created again.
    	if (game != null) 
    	{
    		game.finish();		
		}
    	
    	// HighScore shows its connection-error toast through this context, so the menu must be
    	// created before that screen can report a failed download.
    	GameInfo.mContext = this;
    	
    	
    	
    	this.initializeMenusAndViews();
        
    	
    	
    }

	private void initializeMenusAndViews()
	{
		//startMenu
		createMainMenu();			
		
	}
	
	private void createMainMenu()
    {        
        
    	// Each lookup fills one slot of the static array from R.layout.main, which must be set
    	// just before.
    	textView[startNewGame] = (TextView)this.findViewById(R.id.MainMenu_Play);
    	textView[help] = (TextView)this.findViewById(R.id.MainMenu_Help);
    	textView[highscores] = (TextView)this.findViewById(R.id.MainMenu_HighScore);
    	textView[title] = (TextView)this.findViewById(R.id.MainMenu_TITLE);
    	
    	textView[startNewGame].setOnClickListener(new OnClickListener() 
		{

			public void onClick(View v) 
			{
				Intent intent = new Intent(context, ChooseLevelMenu.class);
	            context.startActivity(intent);
			}
        	
		});
    	
    	textView[highscores].setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				Intent intent = new Intent(context, HighScore.class);
	            context.startActivity(intent);
			}
        	
		});
    	
    	textView[help].setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				Intent intent = new Intent(context, HelpMenu.class);
	            context.startActivity(intent);
			}
        	
		});
    		
    }
}
