/*
 * Shows the world high-score table and lets the player upload a score. Each load clears the tables
 * on the main thread. A worker thread then downloads and sorts the records and builds rows into
 * temporary lists, and a numbered message brings them back to the main thread to be attached. An
 * upload also runs on a worker thread and reports a result code through a handler, which on
 * success starts a fresh load. Every handler is created in onCreate, so its work runs on the main
 * thread, and all must exist before the first load message is sent.
 */
package amep.games.steelshootfull.activity;

import amep.games.steelshootfull.GameNetwork;
import amep.games.steelshootfull.R;
import amep.games.steelshootfull.highscores.RecordsManager;
import amep.games.steelshootfull.highscores.RecordsNetwork;
import amep.games.steelshootfull.highscores.SavedRecord;
import amep.games.steelshootfull.highscores.WorldRecord;
import amep.games.steelshootfull.highscores.WorldRecords;
import amep.games.steelshootfull.infoinit.GameInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class HighScore extends Activity
{
	/**
	 * Holds the downloaded rows, under an invisible copy of the header row that open adds first.
	 */
	private TableLayout tableValues;
	/**
	 * Holds the visible column headings, kept apart from the scrolling values table.
	 */
	private TableLayout tableHeader;
	/**
	 * Holds the player's own row, under its own invisible header copy.
	 */
	private TableLayout tableMyRecord;
	/**
	 * Rows built by fillTable on the worker thread and attached later by writeTable; each fill
	 * replaces both lists with new ones.
	 */
	private ArrayList<TableRow> tableValuesTemp;
	private ArrayList<TableRow> tableMyRecordTemp;
	private ScrollView scrollView;
	private Context context;
	private RelativeLayout highScoreUpload;
	private EditText highScoreUploadUsername;
	private Button highScoreUploadButton;
	private Button highScoreCancelButton;
	private Button highScoreOpenUploadButton;
	private ProgressBar progressbar;
	private ProgressBar progressbardownload;
	/**
	 * Template text view from the layout; its text colors, text size, padding and layout params
	 * style every row built here.
	 */
	private TextView getParam;
	private Handler showUploadLayout;
	private Handler closeUpload;
	private Handler closeProgressBarUpload;
	private Handler closeProgressBarDownload;
	private Handler showProgressBarUpload;
	/**
	 * Result of the last download; null, or null records, counts as a failed download.
	 */
	private WorldRecords wRec;
	private Handler openHandler;
	private Handler writeHandler;
	private Handler connection_error;
	private Handler uploadResult;
	/** Loads started so far; only the latest one's rows are attached. */
	private int loads;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{

        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	setContentView(R.layout.highscore);
    	
    	context = this;
        createAllViewsAndHandlers();
        // Starts the first load; createAllViewsAndHandlers must run first, or openHandler is still
        // null here.
        openHandler.sendEmptyMessage(0);
    }
	
	private void createAllViewsAndHandlers() 
	{
		this.scrollView = (ScrollView) this.findViewById(R.id.MainMenu_Records_ScrollWorldRecords);
		this.tableValues = (TableLayout)this.findViewById(R.id.WorldRecordsTableLayout);
        this.tableHeader = (TableLayout)this.findViewById(R.id.WorldRecordsTableLayoutHeader);
        this.tableMyRecord = (TableLayout)this.findViewById(R.id.MyWorldRecordsTableLayoutHeader);
        this.highScoreUpload = (RelativeLayout)this.findViewById(R.id.HighScoreUploadScore);
        this.highScoreUploadUsername = (EditText)this.findViewById(R.id.HighScoreEditUsername);
        this.highScoreUploadButton = (Button)this.findViewById(R.id.HighScoreUploadButton);
        this.highScoreCancelButton = (Button)this.findViewById(R.id.HighScoreCancelButton);
        this.progressbar = (ProgressBar)this.findViewById(R.id.ProgressUpload);
        this.highScoreOpenUploadButton = (Button)this.findViewById(R.id.HighScoreStartOpenUploadLayoutButton);
        this.progressbardownload = (ProgressBar)this.findViewById(R.id.ProgressDownload);
        this.getParam = (TextView)this.findViewById(R.id.MainMenu_WorldRecords_GetParameters);
        
        // Posted from the worker thread in fillTable, so the toast is shown on the main thread. It
        // uses GameInfo.mContext, which MainMenu sets, not this activity.
        this.connection_error = new Handler()
        {
            public void handleMessage(Message msg)
            {
            	Toast.makeText(GameInfo.mContext, GameInfo.mContext.getResources().getString(R.string.Connection_error), Toast.LENGTH_SHORT).show();
            }
        };
        
        // The visibility handlers below can be sent from any thread; the change itself runs on the
        // main thread, where each handler was created.
        this.showUploadLayout = new Handler()
        {
            public void handleMessage(Message msg)
            {
            	highScoreUpload.setVisibility(View.VISIBLE);
            }
        };
        
        this.closeUpload = new Handler()
        {
            public void handleMessage(Message msg)
            {
            	highScoreUpload.setVisibility(View.GONE);
            }
        };
        
        this.closeProgressBarUpload = new Handler()
        {
            public void handleMessage(Message msg)
            {
            	progressbar.setVisibility(View.GONE);
            }
        };
        
        this.showProgressBarUpload = new Handler()
        {
            public void handleMessage(Message msg)
            {
            	progressbar.setVisibility(View.VISIBLE);
            }
        };
        
        this.closeProgressBarDownload = new Handler()
        {
            public void handleMessage(Message msg)
            {
            	progressbardownload.setVisibility(View.GONE);
            }
        };
        
        
        this.highScoreUploadButton.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{				
				// A name is refused when empty or equal to "Username" or "username". An accepted
				// name has 4 to 7 characters, so "abc" (3) and "abcdefgh" (8) are refused and
				// "abcd" is sent.
				String username = highScoreUploadUsername.getEditableText().toString();
				if (username == null)
				{
					Toast.makeText(context, context.getResources().getString(R.string.HighScore_InvalidUsername), Toast.LENGTH_SHORT).show();
				} else if ("".equals(username) || "Username".equals(username) || "username".equals(username))
				{
					Toast.makeText(context, context.getResources().getString(R.string.HighScore_InvalidUsername), Toast.LENGTH_SHORT).show();
				} else
				{
					if (username.length() < 4 || username.length() > 7) 
					{
						Toast.makeText(context, context.getResources().getString(R.string.HighScore_Error_usernameLength), Toast.LENGTH_SHORT).show();
					} else
					{
						showProgressBarUpload.sendEmptyMessage(0);
						// The upload runs on a worker thread, so the main thread never waits for the
						// network; uploadResult gets its code and hides the upload bar.
						new Thread()
						{
							@Override
							public void run()
							{
								uploadResult.sendEmptyMessage(RecordsNetwork.uploadRecord(username, context));
							}
						}.start();
						return;
					}
				}
				// Reached on every refused name, so the upload bar never stays visible.
				closeProgressBarUpload.sendEmptyMessage(0);
			}
        	
		});
        
        // Assigned after the listener above, but still inside onCreate, before any click can be
        // handled, so the upload thread finds it set.
        this.uploadResult = new Handler()
        {
            public void handleMessage(Message msg)
            {
            	// Codes handled: OK means uploaded, ERROR_USERNAME_ALREADY_EXIST means the name
            	// is taken, ERROR_NO_CONNECTION means a connection error. Any other code shows no
            	// message and leaves the form open.
            	int error = msg.what;
            	if (error == GameNetwork.OK) 
            	{
            		Toast.makeText(context, context.getResources().getString(R.string.HighScoreUploadComplete), Toast.LENGTH_SHORT).show();
            		// A successful upload reloads the table so the new record shows up.
            		openHandler.sendEmptyMessage(0);
            		highScoreUpload.setVisibility(View.GONE);
            	} else if (error == GameNetwork.ERROR_NO_CONNECTION)
            	{
            		Toast.makeText(context, context.getResources().getString(R.string.Connection_error), Toast.LENGTH_SHORT).show();
            		highScoreUpload.setVisibility(View.GONE);
            	} else if (error == GameNetwork.ERROR_USERNAME_ALREADY_EXIST)
            	{
            		Toast.makeText(context, context.getResources().getString(R.string.HighScoreErrorUsernameAlreadyExists), Toast.LENGTH_SHORT).show();
            		highScoreUpload.setVisibility(View.GONE);
            	}
            	// Runs for every code, so the upload bar is hidden even when the form stays open.
            	closeProgressBarUpload.sendEmptyMessage(0);
            }
        };
        
        this.highScoreOpenUploadButton.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{				
				showUploadLayout.sendEmptyMessage(0);
			}
        	
		});
        
        this.highScoreCancelButton.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{				
				closeUpload.sendEmptyMessage(0);
			}
        	
		});
        
        this.openHandler = new Handler()
        {
            public void handleMessage(Message msg)
            {
            	// On the main thread, the bar is shown and open clears and re-heads the tables
            	// before the worker starts, so the new rows land on emptied tables.
            	progressbardownload.setVisibility(View.VISIBLE);
            	open();
            	// Numbers this load, so writeHandler attaches only the rows of the latest one.
            	final int load = ++loads;
            	new Thread()
    	    	{
    	    		@Override
    	    		public void run() 
    	    		{
    	    			// fillTable is synchronized, so a second load waits here until the first
    	    			// has finished filling the lists.
    	    			boolean ok = fillTable();
    	    			if (ok) 
    	    			{
    	    				// Nothing is sent on failure, because fillTable has already queued
    	    				// hiding the bar and the toast.
    	    				writeHandler.sendEmptyMessage(load);
    	    			}
    	    			
    	    		}
    	    		
    	    	}.start();
            }
        };
        
        this.writeHandler = new Handler()
        {
            public void handleMessage(Message msg)
            {
            	// An earlier load that ended after a reload began leaves the table to the reload.
            	if (msg.what == loads)
            	{
            		writeTable();
            		// Only the current load hides the download bar, so a stale load never hides
            		// the bar of a load still running.
            		progressbardownload.setVisibility(View.GONE);
            	}
            }
        };
	}
	
	/**
	 * Builds a row of four text views (position, name, score, level) styled after getParam at 1.15
	 * times its text size. Only the level column takes gravityLevel, and every column but the
	 * first gets getParam's left padding. It serves both for heading rows and for the player's own
	 * row.
	 */
	private TableRow createHeader(String pos, String username, String score, String level, int gravityLevel)
	{
		TableRow rowHeader = new TableRow(context);
		TextView positionHeader = new TextView(context);
		TextView scoreHeader = new TextView(context);
		TextView userHeader = new TextView(context);
		TextView maxLevelHeader = new TextView(context);
		
		positionHeader.setTextColor(this.getParam.getTextColors());
		positionHeader.setTextSize(this.getParam.getTextSize()*1.15f);
		positionHeader.setText(pos);
		positionHeader.setGravity(Gravity.LEFT);	

		
		userHeader.setTextColor(this.getParam.getTextColors());
		userHeader.setTextSize(this.getParam.getTextSize()*1.15f);
		userHeader.setText(username);
		userHeader.setGravity(Gravity.LEFT);	
		
		scoreHeader.setTextColor(this.getParam.getTextColors());
		scoreHeader.setTextSize(this.getParam.getTextSize()*1.15f);
		scoreHeader.setText(score);
		scoreHeader.setGravity(Gravity.LEFT);
		
		maxLevelHeader.setTextColor(this.getParam.getTextColors());
		maxLevelHeader.setTextSize(this.getParam.getTextSize()*1.15f);
		maxLevelHeader.setText(level);
		maxLevelHeader.setGravity(gravityLevel);
		
		userHeader.setPadding(this.getParam.getPaddingLeft(), 0, 0, 0);
		scoreHeader.setPadding(this.getParam.getPaddingLeft(), 0, 0, 0);
		maxLevelHeader.setPadding(this.getParam.getPaddingLeft(), 0, 0, 0);
		
		rowHeader.addView(positionHeader);
		rowHeader.addView(userHeader);
		rowHeader.addView(scoreHeader);
		rowHeader.addView(maxLevelHeader);
		rowHeader.setPadding(0, this.getParam.getPaddingTop(), 0, 0);
        
		rowHeader.setLayoutParams(this.getParam.getLayoutParams());
		
		return rowHeader;
	}
	
	
	/**
	 * Must run on the main thread, since it changes attached views. Clearing each table first
	 * keeps a reload from stacking rows on top of the old ones.
	 */
	public void open()
    {
    	if (this.tableValues.getChildCount() > 0) 
    	{
    		this.tableValues.removeAllViews();
		}
    	
    	if (this.tableHeader.getChildCount() > 0) 
    	{
			this.tableHeader.removeAllViews();
		}
    	
    	if (this.tableMyRecord.getChildCount() > 0) 
    	{
    		this.tableMyRecord.removeAllViews();
		}
    	
    	TableRow headerRow = this.createHeader("       ", "Player         ", "Score       ", "Levels done", Gravity.LEFT);	
    	
    	// An invisible view still takes its layout space, so the values table's columns are at
    	// least as wide as the heading texts of the separate header table.
    	TableRow valuesRow = this.createHeader("       ", "Player         ", "Score       ", "Levels done", Gravity.LEFT);
    			
    	valuesRow.setVisibility(View.INVISIBLE);
    	
        this.tableHeader.addView(headerRow);
        this.tableValues.addView(valuesRow);
        
        // Columns may shrink to fit the width but are never stretched to fill it.
        this.tableValues.setShrinkAllColumns(true);
        this.tableValues.setStretchAllColumns(false);
        
        this.scrollView.setVisibility(View.VISIBLE);
        this.tableHeader.setVisibility(View.VISIBLE);
        this.tableMyRecord.setVisibility(View.VISIBLE);
    }
    		
	/**
	 * Runs on the worker thread. It only fills the temp lists and never touches attached views.
	 * Returns false if the download gave nothing. In that case it has already queued hiding the
	 * bar and the error toast. Loads run one at a time, so two never fill the same lists.
	 */
	public synchronized boolean fillTable()
	{
		try 
		{
			// The worker waits two seconds before downloading; an interrupt only prints the trace,
			// and the download goes on.
			Thread.sleep(2000);
		} catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
		// New lists for each fill, so rows of an earlier load are not carried over.
		this.tableValuesTemp = new ArrayList<TableRow>();
		this.tableMyRecordTemp = new ArrayList<TableRow>();
		this.wRec = RecordsNetwork.getWorldRecords(this.context);
		if(this.wRec == null || this.wRec.records == null)
		{
			this.closeProgressBarDownload.sendEmptyMessage(0);
			this.connection_error.sendEmptyMessage(0);
        	return false;
		}
		
		WorldRecord []rec = this.wRec.records;
		// Sorted in place by position before rows are built, so the rows follow rank order
		// whatever order the server sent.
		sortRecordsByPosition(rec);
		for (int i = 0; i < rec.length; i++) 
		{
				
			// The position is shown with a trailing dot, e.g. 3 becomes "3.", and below, the level
			// column is centered.
			String posText = rec[i].position+".";
			String levelText = ""+rec[i].level;
			String userText = rec[i].username;
			String scoreText = rec[i].score+""; 
			
			TableRow row = new TableRow(this.context);
			TextView level = new TextView(this.context);
			TextView score = new TextView(this.context);
			TextView user = new TextView(this.context);
			TextView position = new TextView(this.context);
			
			
			position.setTextColor(this.getParam.getTextColors());
			position.setTextSize(this.getParam.getTextSize());
			position.setText(posText);
			position.setGravity(Gravity.LEFT);
			
			user.setTextColor(this.getParam.getTextColors());
			user.setTextSize(this.getParam.getTextSize());
			user.setText(userText);
			user.setGravity(Gravity.LEFT);	
			
			level.setTextColor(this.getParam.getTextColors());
			level.setTextSize(this.getParam.getTextSize());
			level.setText(levelText);
			level.setGravity(Gravity.CENTER_HORIZONTAL);	
			
			score.setTextColor(this.getParam.getTextColors());
			score.setTextSize(this.getParam.getTextSize());
			score.setText(scoreText);
			score.setGravity(Gravity.LEFT);	
			
			user.setPadding(this.getParam.getPaddingLeft(), 0, 0, 0);
			score.setPadding(this.getParam.getPaddingLeft(), 0, 0, 0);
			level.setPadding(this.getParam.getPaddingLeft(), 0, 0, 0);
			
	        row.addView(position);
	        row.addView(user);
	        row.addView(score);
	        row.addView(level);
	        row.setPadding(0, this.getParam.getPaddingTop(), 0, 0);
	        
	        row.setLayoutParams(this.getParam.getLayoutParams());
	        
	        this.tableValuesTemp.add(row);
		}
		
		WorldRecord myRec = this.wRec.myRecord;
		
		// An invisible header copy, as in open, sizes the player's table columns like the heading.
		TableRow myRecordHeader = this.createHeader("       ", "Player         ", "Score       ", "Levels done", Gravity.LEFT);
		myRecordHeader.setVisibility(View.INVISIBLE);
		SavedRecord []savedRecords = RecordsManager.getInstance().getAllRecords();
		int totScore = 0;
		// Levels done counts the saved records. The total adds each saved score after capping it
		// at MAX_LEVEL_SCORE: with scores 500 and 900 and a cap of 800, it is 500 + 800 = 1300.
		int maxLevel = savedRecords.length;
		for (int i = 0; i < savedRecords.length; i++) 
		{
			// each level's score is capped before summing
			if (savedRecords[i].score > RecordsNetwork.MAX_LEVEL_SCORE) 
			{
				savedRecords[i].score = RecordsNetwork.MAX_LEVEL_SCORE;
			}
			totScore += savedRecords[i].score; 
		}
		TableRow myRecRow;
		
		// When the server's record has a name, its rank, score and level are shown. Otherwise a
		// "YOU" row with no rank shows the local total and level count.
		if (!"".equals(myRec.username)) 
		{
			myRecRow = this.createHeader(myRec.position+".", myRec.username, myRec.score+"", myRec.level+"", Gravity.CENTER_HORIZONTAL);
		} else
		{
			myRecRow = this.createHeader("", "YOU", totScore+"", maxLevel+"", Gravity.CENTER_HORIZONTAL);
		}
		// The header copy goes first, so writeTable attaches it above the player's row.
		this.tableMyRecordTemp.add(myRecordHeader);
		this.tableMyRecordTemp.add(myRecRow);

		return true;
        
    }
	
	/**
	 * Runs on the main thread from writeHandler. It appends the rows of the last fillTable after
	 * the invisible header rows that open added.
	 */
	public void writeTable() 
	{
		for (int i = 0; i < this.tableMyRecordTemp.size(); i++) {
			this.tableMyRecord.addView(this.tableMyRecordTemp.get(i));
		}
		for (int i = 0; i < this.tableValuesTemp.size(); i++) {
			this.tableValues.addView(this.tableValuesTemp.get(i));
		}
        this.scrollView.setVisibility(View.VISIBLE);
        this.tableHeader.setVisibility(View.VISIBLE);
        this.tableMyRecord.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Exchange sort, ascending by position, in place: for each j, every later entry with a smaller
	 * position is swapped into slot j. Positions 3,1,2 become 1,3,2 at j=0, then 1,2,3 at j=1. The
	 * time grows with the square of the record count.
	 */
	private void sortRecordsByPosition(WorldRecord []records)
	{
		for (int j = 0; j < records.length; j++) 
		{
			
			for (int i = j; i < records.length; i++) 
			{
				if (records[j].position > records[i].position) 
				{
					WorldRecord temp = records[j];
					records[j] = records[i];
					records[i] = temp;
				}
				
			}
		}
	}
}
