/*
 * Packs view changes into Bundle messages for an android.os.Handler, so a caller on another thread
 * can have the handler's thread apply them. Most setters fill the keys they do not mean to change
 * with a DEFAULT_NODO sentinel, and the receiver reads the bundle by the KEY_ constants. Sending
 * is asynchronous, because sendMessage only queues the message.
 */
package amep.games.steelshootfull;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class GameViewHandler {
	
	/**
	 * The sentinel -1 means "leave unchanged". The background, padding, visibility, drawable and
	 * remove-view defaults all share it, and it does not collide with View.VISIBLE, INVISIBLE or
	 * GONE (0, 4, 8).
	 */
	public static final int DEFAULT_NODO_BACKGROUND = -1;
	
	public static final int DEFAULT_NULL_DRAWABLE = -2;
	
	public static final int DEFAULT_NODO_PADDING = -1;
	
	/**
	 * Text sentinel sent when the text is to stay; a real text equal to this phrase carries the
	 * same value.
	 */
	public static final String DEFAULT_NODO_TEXT = "not to do";
	
	public static final int DEFAULT_NODO_VISIBILITY = -1;
	
	public static final int DEFAULT_NODO_DRAWABLE = -1;
	
	public static final int DEFAULT_NODO_REMOVE_VIEW = -1;
	
	public static final String KEY_SET_BACKGROUND = "View_set_background";
	
	public static final String KEY_TOP_DRAWABLE = "View_top_drawable";
	
	public static final String KEY_TEXT = "View_text";
	
	public static final String KEY_VISIBILITY = "View_visibility";
	
	public static final String KEY_PADDING_LEFT = "View_padding_left";
	
	public static final String KEY_PADDING_TOP = "View_padding_top";
	
	public static final String KEY_PADDING_RIGHT = "View_padding_right";
	
	public static final String KEY_PADDING_BOTTOM = "View_padding_bottom";
	
	public static final String KEY_REMOVE_VIEW = "View_remove_view";
	
	public static Handler centerTextView;
	
	
	public static void initialize() { /*nothing*/ }
	
	/**
	 * Sends the text and forces the view VISIBLE, with background, drawable and left padding
	 * marked unchanged; the top, right and bottom padding keys are not put at all.
	 */
	public static void setText(String text, Handler handler) {
		Message mess = handler.obtainMessage();
		Bundle b = new Bundle();
		b.putInt(GameViewHandler.KEY_SET_BACKGROUND, DEFAULT_NODO_BACKGROUND);
		b.putInt(GameViewHandler.KEY_TOP_DRAWABLE, DEFAULT_NODO_DRAWABLE);
		b.putInt(GameViewHandler.KEY_PADDING_LEFT, DEFAULT_NODO_PADDING);
		b.putString(GameViewHandler.KEY_TEXT, text);
		b.putInt(GameViewHandler.KEY_VISIBILITY, View.VISIBLE);
		mess.setData(b);
		handler.sendMessage(mess);		
	}
	
	public static void setVisibility(Handler handler, int status) {
		Message mess = handler.obtainMessage();
		Bundle b = new Bundle();
		b.putInt(GameViewHandler.KEY_SET_BACKGROUND, DEFAULT_NODO_BACKGROUND);
		b.putInt(GameViewHandler.KEY_TOP_DRAWABLE, DEFAULT_NODO_DRAWABLE);
		b.putInt(GameViewHandler.KEY_PADDING_LEFT, DEFAULT_NODO_PADDING);
		b.putString(GameViewHandler.KEY_TEXT, DEFAULT_NODO_TEXT);
		// The status is stored as given, so a value of -1 reads the same as
		// DEFAULT_NODO_VISIBILITY.
		b.putInt(GameViewHandler.KEY_VISIBILITY, status);
		mess.setData(b);
		handler.sendMessage(mess);		
	}
	
	/**
	 * Only this setter puts all four padding keys, and only it marks visibility with
	 * DEFAULT_NODO_VISIBILITY instead of a real state.
	 */
	public static void setPadding(Handler handler, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
		Message mess = handler.obtainMessage();
		Bundle b = new Bundle();		
		b.putInt(GameViewHandler.KEY_TOP_DRAWABLE, DEFAULT_NODO_DRAWABLE);
		b.putString(GameViewHandler.KEY_TEXT, DEFAULT_NODO_TEXT);
		b.putInt(GameViewHandler.KEY_VISIBILITY, DEFAULT_NODO_VISIBILITY);
		b.putInt(GameViewHandler.KEY_SET_BACKGROUND, DEFAULT_NODO_BACKGROUND);
		b.putInt(GameViewHandler.KEY_PADDING_LEFT, paddingLeft);
		b.putInt(GameViewHandler.KEY_PADDING_TOP, paddingTop);
		b.putInt(GameViewHandler.KEY_PADDING_RIGHT, paddingRight);
		b.putInt(GameViewHandler.KEY_PADDING_BOTTOM, paddingBottom);
		mess.setData(b);
		handler.sendMessage(mess);		
	}
	
	public static void setBackGroundDrawable(Handler handler, int drawableResourceId) {
		Message mess = handler.obtainMessage();
		Bundle b = new Bundle();
		// The id goes under KEY_TOP_DRAWABLE and no other key is put, so this bundle carries none
		// of the sentinels the other setters add.
		b.putInt(GameViewHandler.KEY_TOP_DRAWABLE, drawableResourceId);
		mess.setData(b);
		handler.sendMessage(mess);
	}
	
	/**
	 * Sends a top drawable id and forces VISIBLE, with background, left padding and text marked
	 * unchanged.
	 */
	public static void setCompoundDrawable(Handler handler, int drawableResourceId) {
		Message mess = handler.obtainMessage();
		Bundle b = new Bundle();
		b.putInt(GameViewHandler.KEY_TOP_DRAWABLE, drawableResourceId);
		b.putInt(GameViewHandler.KEY_SET_BACKGROUND, DEFAULT_NODO_BACKGROUND);
		b.putInt(GameViewHandler.KEY_PADDING_LEFT, DEFAULT_NODO_PADDING);
		b.putString(GameViewHandler.KEY_TEXT, DEFAULT_NODO_TEXT);
		b.putInt(GameViewHandler.KEY_VISIBILITY, View.VISIBLE);
		mess.setData(b);
		handler.sendMessage(mess);
	}
	
	public static void setBackGroundColor(Handler handler, int colorcode) {		
		Message mess = handler.obtainMessage();
		Bundle b = new Bundle();
		b.putInt(GameViewHandler.KEY_TOP_DRAWABLE, DEFAULT_NODO_DRAWABLE);
		b.putInt(GameViewHandler.KEY_PADDING_LEFT, DEFAULT_NODO_PADDING);
		b.putString(GameViewHandler.KEY_TEXT, DEFAULT_NODO_TEXT);
		b.putInt(GameViewHandler.KEY_VISIBILITY, View.VISIBLE);
		// The color is stored as given, so -1, which is opaque white as an ARGB int, carries the
		// same value as DEFAULT_NODO_BACKGROUND.
		b.putInt(GameViewHandler.KEY_SET_BACKGROUND, colorcode);
		mess.setData(b);
		handler.sendMessage(mess);
	}

}
