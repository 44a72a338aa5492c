/*
 * Runs a level. The activity goes fullscreen and records the screen size and itself as the shared
 * context in GameInfo. It then binds each overlay view of the layout to a click listener and a
 * Handler. The handlers are created on the UI thread, so other code, such as the game thread,
 * changes views by sending messages whose bundle carries a visibility, text, drawable id or
 * padding under GameViewHandler keys. Only after the handlers exist does onCreate publish the
 * activity to GameInitializer and set isGameMenuReady. Leaving through the menu and onDestroy both
 * end in destroyGameThread, which stops the game thread and resets the shared game state.
 */
package amep.games.steelshootfull.activity;

import amep.games.steelshootfull.GameHandler;
import amep.games.steelshootfull.GameThread;
import amep.games.steelshootfull.GameView;
import amep.games.steelshootfull.GameViewHandler;
import amep.games.steelshootfull.R;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.infoinit.GameInitializer;
import amep.games.steelshootfull.input.GameInputHandler;
import amep.games.steelshootfull.level.Level;
import amep.games.steelshootfull.world.GameWorld;
import amep.games.steelshootfull.world.ScreenHandler;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Game extends Activity {
	
    //Views, buttons etc.
    
    private static GameView mHandleView;
    private static Menu gameMenu;
    
    //Different fonts for Views
    
	public static Typeface gameFont = Typeface.createFromAsset(GameInfo.mContext.getAssets(), "gamefont.ttf");	
	/**
	 * Both fonts are loaded by static initialisers when the class is first used, so
	 * GameInfo.mContext must already hold a context at that moment.
	 */
	public static Typeface gameFontOutline = Typeface.createFromAsset(GameInfo.mContext.getAssets(), "gamefontoutline.ttf");	

	
    //Reference resolution 854 x 480
    public static final int REFER_WIDTH = 854;
    public static final int REFER_HEIGHT = 480;
    
    public static int upperMenuHeight = 0;
			
	 /** Manage Menu for Pause and more */
	
    private static final int MENU_PAUSE = 0;
    /**
     * These are the item ids matched in onOptionsItemSelected; they are separate from the display
     * order given in onCreateOptionsMenu.
     */
    private static final int MENU_RESUME = 1;
    private static final int MENU_RESTART = 2;
    private static final int MENU_GOBACK = 3;
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	 
	    super.onCreateOptionsMenu(menu);
	       
	    gameMenu = menu;
	    // The fourth argument of add sets the display order, so Resume is listed before Pause even
	    // though its id is larger.
	    gameMenu.add(0, MENU_RESUME, 1, R.string.GameMenu_Resume);
	    gameMenu.add(0, MENU_PAUSE, 2, R.string.GameMenu_Pause);
	    gameMenu.add(0, MENU_RESTART, 3, R.string.GameMenu_RestartGame);
	    gameMenu.add(0, MENU_GOBACK, 4, R.string.GameMenu_Goback);
	    
	    // Returning true lets the menu be shown.
	    return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Stays true for the four known items; any other id returns false so the framework can
		// handle it.
		boolean result = true;
	    // Handle item selection
	    switch (item.getItemId()) {
	    	case MENU_PAUSE:
	    	    // Menu pause and resume act directly on the thread held by GameInitializer, while
	    	    // the overlay buttons go through GameHandler.
	    	    GameInitializer.getInstance().gameThread.pause();
	    		break;
	    	case MENU_RESUME:
	    	    GameInitializer.getInstance().gameThread.unpause();
				break;
	    	case MENU_RESTART:
	    		GameHandler.restartLevel();
	    	    break;
	        case MENU_GOBACK: 
	            // Leaving goes through destroyGameThread, which also finishes this activity when
	            // the game thread was still running.
	            destroyGameThread(GameInitializer.getInstance().gameThread);
	    		break;
	        default:
	        	result = false;
	    }
	    return result;	
	}
	
	//all alert views
	
	public static Handler scoreMessage_valuesHandler;
	/**
	 * Each Handler below is assigned in onCreate and updates its view on the UI thread; the public
	 * ones are the ones other classes send messages to.
	 */
	private static TextView scoreMessage_values;
	public static Handler bulletNormalViewHandler;
	public static Handler bulletDestroyerViewHandler;
	public static TextView bulletNormalView;
	public static TextView bulletDestroyerView;
	public static Handler inGameMenuHandler;
	private static RelativeLayout inGameMenu;
	public static Handler quitViewHandler;
	private static TextView quitView;
	public static Handler bulletNormal_ButtonViewHandler;
	public static Handler bulletDestroyer_ButtonViewHandler;
	public static TextView bulletNormal_ButtonView;
	public static TextView bulletDestroyer_ButtonView;
	public static Handler shotAgainNowViewHandler;
	private static TextView shotAgainNowView;
	private static TextView pauseView;
	private static TextView resumeView;
	private static TextView restartView;
	private static TextView nextlevelView;
	private static TextView scoreMessage;
	private static TextView menuMessage;
	private static Handler soundViewHandler;
	private static TextView soundView;
	public static Handler targetTextViewHandler;
	private static TextView targetTextView;
	public static Handler pauseViewHandler;
	public static Handler resumeViewHandler;
	public static Handler restartViewHandler;
	public static Handler nextlevelViewHandler;
	public static Handler scoreMessageHandler;
	public static Handler menuMessageHandler;
	public static Handler tooHighErrorHandler;
	public static Handler loadingScreenHandler;
	private static RelativeLayout loadingScreen;
	public static Handler levelMessageViewHandler;
	public static RelativeLayout levelMessageRelativeLayout;
	public static TextView levelMessageView;
	public static Handler tooEarlyForGoldBall;

	/** Called when the activity is first created. */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        MainMenu.game = this;
        
        //Get rid of the status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature must be requested before setContentView, which is why both window
        // calls come first.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        //Set up the layout
        setContentView(R.layout.game_layout);
        
    	Display display = getWindowManager().getDefaultDisplay();
    	int width = display.getWidth();
		int height = display.getHeight();
		// Stored before any view work, so code reading GameInfo.screenWidth and screenHeight sees
		// this display's size.
		GameInfo.screenWidth = width; 
		GameInfo.screenHeight = height;
		
        // From here on GameInfo.mContext is this activity; the font fields of this class and
        // ChooseLevelMenu.open read it.
        GameInfo.mContext = this;
        
       
        // When the activity is being recreated, the thread sleeps 100 ms and logs a warning, then
        // continues with the same setup; the saved values come back later through
        // onRestoreInstanceState.
        if(savedInstanceState != null) {

        	try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        	
        	Log.w(this.getClass().getName(), "SIS is nonnull");
        }
        
        // Views and handlers are built before the next two lines publish the activity to
        // GameInitializer and mark it ready.
        createAllViewsAndHandlers();
        
        GameInitializer.getInstance().gameMenu = this;
		GameInitializer.getInstance().isGameMenuReady = true;        

        // Reapplies the stored sound setting to the new activity.
        GameInfo.setSound(GameInfo.soundEnabled);
        
        // Both toast handlers are created here on the UI thread; the destroyer button's click
        // listener also uses tooEarlyForGoldBall.
        tooHighErrorHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            	Toast.makeText(GameInfo.mContext, GameInfo.mContext.getResources().getString(R.string.Error_too_high), Toast.LENGTH_SHORT).show();
            }
        };
        
        tooEarlyForGoldBall = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            	Toast.makeText(GameInfo.mContext, GameInfo.mContext.getResources().getString(R.string.Too_early_for_gold_ball), Toast.LENGTH_SHORT).show();
            }
        };

    }
    
    /**
     * Instantiate all needed views and handlers, set them up
     */
    
    private void createAllViewsAndHandlers() {

        shotAgainNowView = ((TextView)findViewById(R.id.ShotNowButton));
        shotAgainNowView.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Asks the world to fire again and sets the game state to EXPLORING.
				GameWorld.fireAgainNow = true;
				GameHandler.mCurrGameState = GameHandler.EXPLORING;
			}
        });
	    // Visibility handlers like this one read an int under KEY_VISIBILITY and pass it straight
	    // to setVisibility, so the sender supplies View.VISIBLE, INVISIBLE or GONE.
	    shotAgainNowViewHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	shotAgainNowView.setVisibility(msg.getData().getInt(GameViewHandler.KEY_VISIBILITY));
	        }
	    };
			
	    pauseView = ((TextView)findViewById(R.id.Pause_View));
	    pauseView.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// The overlay pause, resume, restart and next-level buttons delegate to
				// GameHandler.
				GameHandler.pause();
			}
			
	    });
	   pauseViewHandler = new Handler() {
	       @Override
	       public void handleMessage(Message msg) {
	           pauseView.setVisibility(msg.getData().getInt(GameViewHandler.KEY_VISIBILITY));
	       }
	   };
	   
	   inGameMenu = ((RelativeLayout)findViewById(R.id.IngameMenuMain));
	   inGameMenuHandler = new Handler() {
		       @Override
		       public void handleMessage(Message msg) {
		    	   inGameMenu.setVisibility(msg.getData().getInt(GameViewHandler.KEY_VISIBILITY));
		       }
		   };
	   
	   loadingScreen = ((RelativeLayout)findViewById(R.id.LevelLoadingLayout));
	   loadingScreenHandler = new Handler() {
		       @Override
		       public void handleMessage(Message msg) {
		    	   loadingScreen.setVisibility(msg.getData().getInt(GameViewHandler.KEY_VISIBILITY));
		       }
		   };
	   
			
	    resumeView = ((TextView)findViewById(R.id.Resume_View));
	    resumeView.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				GameHandler.unpause();
			}
			
	    });
	   resumeViewHandler = new Handler() {
	       @Override
	       public void handleMessage(Message msg) {
	    	   resumeView.setVisibility(msg.getData().getInt(GameViewHandler.KEY_VISIBILITY));
	       }
	   };
	    
	   restartView = ((TextView)findViewById(R.id.Restart_View));
	   restartView.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				GameHandler.restartLevel();
			}
			
	    });
	   restartViewHandler = new Handler() {
	       @Override
	       public void handleMessage(Message msg) {
	    	   restartView.setVisibility(msg.getData().getInt(GameViewHandler.KEY_VISIBILITY));
	       }
	   };
	   
	   nextlevelView = ((TextView)findViewById(R.id.NextLevel_LevelFinished));
	   nextlevelView.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				GameHandler.nextLevel();
			}
			
	    });
	   nextlevelViewHandler = new Handler() {
	       @Override
	       public void handleMessage(Message msg) {
	    	   nextlevelView.setVisibility(msg.getData().getInt(GameViewHandler.KEY_VISIBILITY));
	       }
	   };
			
	   soundView = ((TextView)findViewById(R.id.InGameMenu_Sound_View));
       soundViewHandler = new Handler() {
	       @Override
	       public void handleMessage(Message msg) {
	    		// The message carries a drawable resource id; the drawable's bounds are set to its
	    		// intrinsic size before it becomes the background.
	    		int imageId = msg.getData().getInt(GameViewHandler.KEY_TOP_DRAWABLE);
				Drawable draw = getResources().getDrawable(imageId);
				draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
				soundView.setBackgroundDrawable(draw);
	        }
	       };
	    soundView.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// Flips the stored sound flag and posts the matching icon through
				// soundViewHandler, so the image follows the new state.
				if (GameInfo.soundEnabled) {
					GameInfo.setSound(false);
					GameViewHandler.setBackGroundDrawable(soundViewHandler, R.drawable.sounddisabled);
				} else {
					GameInfo.setSound(true);
					GameViewHandler.setBackGroundDrawable(soundViewHandler, R.drawable.soundenabled);
				}
			}
	    });
	    
	    bulletNormalView = ((TextView)findViewById(R.id.Normal_Bullet));
	    bulletNormalView.setTypeface(gameFont);
	    bulletNormalViewHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	String str = msg.getData().getString(GameViewHandler.KEY_TEXT);
	        	// A text equal to DEFAULT_NODO_TEXT means the current count is kept.
	        	if (!GameViewHandler.DEFAULT_NODO_TEXT.equals(str)) {
	        		bulletNormalView.setText(str);
	        	}
	        }
	    };
	    
	    bulletNormal_ButtonView = ((TextView)findViewById(R.id.Normal_Bullet_Button));
	    // The normal bullet starts as the selected one, so its button shows the filled image and
	    // the destroyer button the light one.
	    bulletNormal_ButtonView.setBackgroundResource(R.drawable.normalballbuttonpieno);

	    
		bulletNormal_ButtonViewHandler = new Handler() {
		       @Override
		       public void handleMessage(Message msg) {
		    		int imageId = msg.getData().getInt(GameViewHandler.KEY_TOP_DRAWABLE);
					// DEFAULT_NODO_DRAWABLE means leave the button image unchanged. Any other value
					// also updates the on-screen info.
					if (imageId != GameViewHandler.DEFAULT_NODO_DRAWABLE) {
						
						bulletNormal_ButtonView.setBackgroundResource(imageId);
						GameInfo.updateInfoOnScreen();

					}
		       }
		};
		
		
	    bulletNormal_ButtonView.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Selects the normal bullet and marks the normal button as the selected one.
				GameInfo.bulletType = GameInfo.NORMAL_BULLET;
				GameViewHandler.setBackGroundDrawable(bulletNormal_ButtonViewHandler, R.drawable.normalballbuttonpieno);
				GameViewHandler.setBackGroundDrawable(bulletDestroyer_ButtonViewHandler, R.drawable.lightballbutton);
			}
	    });
	    
	    bulletDestroyerView = ((TextView)findViewById(R.id.Destroyer_Bullet));
	    bulletDestroyerView.setTypeface(gameFont);
	    bulletDestroyerViewHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	String str = msg.getData().getString(GameViewHandler.KEY_TEXT);
	        	if (!GameViewHandler.DEFAULT_NODO_TEXT.equals(str)) {
	        		bulletDestroyerView.setText(str);
	        	}
	        }
	    };
	    
	    bulletDestroyer_ButtonView = ((TextView)findViewById(R.id.Destroyer_Bullet_Button));
	    bulletDestroyer_ButtonView.setBackgroundResource(R.drawable.lightballbutton);
	    
		bulletDestroyer_ButtonViewHandler = new Handler() {
		       @Override
		       public void handleMessage(Message msg) {
		    		int imageId = msg.getData().getInt(GameViewHandler.KEY_TOP_DRAWABLE);
					if (imageId != GameViewHandler.DEFAULT_NODO_DRAWABLE) {
						
						bulletDestroyer_ButtonView.setBackgroundResource(imageId);
						GameInfo.updateInfoOnScreen();
					}
		       }
		   };
	    
	    bulletDestroyer_ButtonView.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// Levels count from 0, so the destroyer bullet becomes available from index 29,
				// shown as Level 30 in the level menu; before that, the click only posts the
				// too-early toast.
				if (GameInfo.currLevelNumber >= 29) {
				GameInfo.bulletType = GameInfo.DESTROYER_BULLET;
					GameViewHandler.setBackGroundDrawable(bulletNormal_ButtonViewHandler, R.drawable.normalballbutton);
					GameViewHandler.setBackGroundDrawable(bulletDestroyer_ButtonViewHandler, R.drawable.lightballbuttonpieno);
				} else {
					tooEarlyForGoldBall.sendEmptyMessage(0);
				}					

			}
	    });
	    
	    
	    
	    quitView = ((TextView)findViewById(R.id.InGameMenu_Quit));
	    quitView.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				GameHandler.quit();
			}
	    });
	    quitViewHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            quitView.setVisibility(msg.getData().getInt(GameViewHandler.KEY_VISIBILITY));
	        }
	    };
	    
	    
	    
	    //ToastView
	    targetTextView = ((TextView)findViewById(R.id.Target_Text));
	    targetTextView.setTypeface(gameFont);
	    
	    targetTextViewHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	String str = msg.getData().getString(GameViewHandler.KEY_TEXT);
        		targetTextView.setText(str);
	        }
	    };
	    
	    //LevelFinished View - 1 a menu message
	    
	    menuMessage = ((TextView)findViewById(R.id.IngameLevelFinished_TextScore));
		menuMessageHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	String str = msg.getData().getString(GameViewHandler.KEY_TEXT);
        		menuMessage.setText(str);
	        }
	    };
	    
	    //LevelFinished View - 2 a score message
	    
	    scoreMessage = ((TextView)findViewById(R.id.IngameLevelFinished_ScoreView));
	    scoreMessageHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	String str = msg.getData().getString(GameViewHandler.KEY_TEXT);
        		scoreMessage.setText(str);
	        }
	    };
	    
	    //LevelFinished View - 3 some score values
	    
	    scoreMessage_values = ((TextView)findViewById(R.id.IngameLevelFinished_ScoreView_Values));
	    scoreMessage_valuesHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	String str = msg.getData().getString(GameViewHandler.KEY_TEXT);
        		scoreMessage_values.setText(str);
	        }
	    };
	    
	    //Next "Level..." message View
	    
	    levelMessageView = ((TextView)findViewById(R.id.LevelMessage_TextView));
	    levelMessageRelativeLayout = ((RelativeLayout)findViewById(R.id.LevelMessage_Relative_Layout));
	    // Sets the text and the visibility of the surrounding layout from one message, so the
	    // sender fills both KEY_TEXT and KEY_VISIBILITY.
	    levelMessageViewHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	String str = msg.getData().getString(GameViewHandler.KEY_TEXT);
        		levelMessageView.setText(str);
				levelMessageRelativeLayout.setVisibility(msg.getData().getInt(GameViewHandler.KEY_VISIBILITY));
	        }
	    };
	}
    
    /**
     * Builds a general handler for any text view. Each bundle field is applied only when it
     * differs from its DEFAULT_NODO sentinel, so one message can change any subset of visibility,
     * text, left drawable, padding and background. Bundle.getInt yields 0 for a missing key, so an
     * omitted int field reads as 0, not as its sentinel, unless the two are equal.
     */
    public static Handler createHandler(final TextView tw) {

    	Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	int viz = msg.getData().getInt(GameViewHandler.KEY_VISIBILITY);
	        	if (viz != GameViewHandler.DEFAULT_NODO_VISIBILITY)
	        		tw.setVisibility(viz);
	        	
	        	String str = msg.getData().getString(GameViewHandler.KEY_TEXT);
        		if (!GameViewHandler.DEFAULT_NODO_TEXT.equals(str)) {
	        		tw.setText(str);
        		}
        		int imageId = msg.getData().getInt(GameViewHandler.KEY_TOP_DRAWABLE);
				if (imageId != GameViewHandler.DEFAULT_NODO_DRAWABLE) {
					// DEFAULT_NULL_DRAWABLE removes all compound drawables; any other id becomes
					// the left drawable, with bounds set first because setCompoundDrawables does
					// not measure it.
					if (imageId == GameViewHandler.DEFAULT_NULL_DRAWABLE) {
						tw.setCompoundDrawables(null, null, null, null);						
					} else {
						Drawable draw = GameInfo.mContext.getResources().getDrawable(imageId);
						draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
						tw.setCompoundDrawables(draw, null, null, null);
					}
					
				}
				
        		int left = msg.getData().getInt(GameViewHandler.KEY_PADDING_LEFT);
        		int right = msg.getData().getInt(GameViewHandler.KEY_PADDING_RIGHT);
        		int top = msg.getData().getInt(GameViewHandler.KEY_PADDING_TOP);
        		int bottom = msg.getData().getInt(GameViewHandler.KEY_PADDING_BOTTOM);
        		// Padding changes only when all four sides are given; a single sentinel among them
        		// keeps the current padding unchanged.
        		if (left != GameViewHandler.DEFAULT_NODO_PADDING && right != GameViewHandler.DEFAULT_NODO_PADDING && top != GameViewHandler.DEFAULT_NODO_PADDING && bottom != GameViewHandler.DEFAULT_NODO_PADDING) {
        			tw.setPadding(left, top, right, bottom);
        		}
        		
        		int setBackground = msg.getData().getInt(GameViewHandler.KEY_SET_BACKGROUND);
        		if (setBackground != GameViewHandler.DEFAULT_NODO_BACKGROUND) {
        			// The value is a color resource id, resolved through the shared context rather
        			// than used as a color directly.
        			tw.setBackgroundColor(GameInfo.mContext.getResources().getColor(setBackground));
        		}
	        	
	        }
	    };
	    
	    return handler;
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
        
        // Game state lives in GameInfo's static fields, so saving here and restoring in
        // onRestoreInstanceState are both delegated there.
        GameInfo.saveInstanceState(outState);
        	
		Log.w(this.getClass().getName(), "SIS called");
    }
    
	/**
	 * Tears down a running game: it clears the current level, the level, world and screen caches,
	 * GameHandler and the world instance. Called from the go-back menu item and from onDestroy.
	 */
	public static void destroyGameThread(GameThread mGameThread) {
		
		Bundle infos = new Bundle();
		GameInfo.saveInstanceState(infos);
		
		// Read before resetInstance is called on GameInitializer.
		Game gm = GameInitializer.getInstance().gameMenu;
		GameInitializer.getInstance().resetInstance();
		
		// The join and the finish of gm happen only when a thread exists, has not finished and an
		// activity was registered; otherwise only the resets run.
		if (mGameThread != null && !mGameThread.isFinished() && gm != null)  {

			boolean retry = true;
			if (mGameThread != null && !mGameThread.isFinished()) {
				// The thread is flagged to finish and then joined, retrying after each
				// interruption, so the resets below run only after it has ended.
				mGameThread.setFinished(true);
	        	while (retry) {
	        		try {
	        			mGameThread.join();
	        			retry = false;
	        		} catch (InterruptedException e) {
	        		}
	        	}
			}
			
			if (GameInfo.currLevel != null) {
				GameInfo.currLevel.reset();
				GameInfo.currLevel = null;
			}
			Level.resetAll();
			GameWorld.resetCache();
			ScreenHandler.resetCache();
			GameHandler.resetAll();
			
			GameWorld.resetInstance();
			gm.finish();
		} else {
			if (GameInfo.currLevel != null) {
				GameInfo.currLevel.reset();
				GameInfo.currLevel = null;
			}
			Level.resetAll();
			GameWorld.resetCache();
			ScreenHandler.resetCache();
			GameHandler.resetAll();
			
			GameWorld.resetInstance();

		}
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		GameInfo.restoreInstanceState(savedInstanceState);
	}

    @Override 
    protected void onDestroy() {
    	super.onDestroy();

		// Destroying the activity tears down the game thread and the shared state, including after
		// a menu exit.
		destroyGameThread(GameInitializer.getInstance().gameThread);    	
    }
    
    /**
     * Here all events associated with a simple touchevent on the screen are processed
     */
    
    @Override
    public boolean onTouchEvent(MotionEvent e) {
    	
    	// Touch handling is delegated; the return value tells the framework whether the event was
    	// consumed.
    	return GameInputHandler.processMotionEvent(e);
    }
    
    /**
     * Sets the GameView which currently is displayed, e.g. is onTop beneath control views.
     * @param mHandleView the displayed GameView
     */
    
    public void setMHandleView(GameView mHandleView) {
		// Stored in a static field, so every Game instance shares the same view reference.
		Game.mHandleView = mHandleView;
	}

	public GameView getMHandleView() {
		return mHandleView;
	}

}
