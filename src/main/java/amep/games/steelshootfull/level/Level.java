/*
 * Shared toolkit for building game levels: static helpers size sprites and shapes from the screen
 * dimensions, pre-scale bitmap arrays, and place columns, beams, targets, balls, triangles and
 * ground strips into a GameWorld, while subclasses supply the level-specific reset and bitmap
 * work. initialize() must run before any builder is used, because it fills the static sizes and
 * bitmap arrays that the builders and initializeFionda read. Larger structures are composed from
 * smaller ones: the big castles call the medium castles, which call the little castle, which calls
 * createLittleStructure, which draws free DynamicRects from the world. Every y offset is
 * subtracted from a bottom edge, so a smaller y is higher up, and each stacked piece's bottom is
 * set to the top of the piece below it.
 */
package amep.games.steelshootfull.level;

import amep.games.steelshootfull.R;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.input.DrawInputHandler;
import amep.games.steelshootfull.world.GameWorld;
import amep.games.steelshootfull.world.ScreenHandler;
import amep.games.steelshootfull.world.object.DynamicCircle;
import amep.games.steelshootfull.world.object.DynamicRect;
import amep.games.steelshootfull.world.object.StaticRect;
import amep.games.steelshootfull.world.object.StaticTriangle;
import amep.games.steelshootfull.world.object.Target;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public abstract class Level {

	public int numberInfoClicks=0;


	public static int ground_image_id=R.drawable.sassiconcontornohor;

	public static int groundvert_image_id=R.drawable.sassiconcontornovert;
	/**
	 * Static initializers run once, when the class is first initialized, so these two values
	 * capture ScreenHandler.gameScreenHeight and GameWorld.groundLevel at that moment and are not
	 * recomputed by initialize(); both hold the same height, the band between groundLevel and the
	 * bottom of the game screen.
	 */
	public static int groundHor_height=ScreenHandler.gameScreenHeight-GameWorld.groundLevel;
	public static int groundVert_width=ScreenHandler.gameScreenHeight-GameWorld.groundLevel;

	public static int target_image_id=R.drawable.redball;

	/**
	 * Zero until initialize() sets it from the current screen size.
	 */
	public static int helpBallRadius;
	public static int helpBallRadius_2;

	public static int columnWidth_30;
	public static int columnWidth_150;
	public static int columnHeight_30;
	public static int columnHeight_150;
	public static int targetRadius_X;
	public static int targetRadius_Y;

	public Vec2 cameraTargetTranslation,cameraTarget;

	public static int bullet_normal_radius;
	public static int bullet_destroyer_radius;


	//the images
	public static Bitmap[] bulletNormalImages; //scaled during initialization
	public static Bitmap[] bulletDestroyerImages;

	/**
	 * Arrays from createArrayOfScaledBitmap hold 76 entries: index i is the sprite scaled to
	 * (25+i)% of its full size.
	 */
	public static Bitmap[] woodColumn_150x30; //scaled during initialization
	public static Bitmap[] woodTravi_30x150; //scaled during initialization
	public static Bitmap[] target30x30;       //scaled during initialization
	public static Bitmap[] groundHorizontalImages_div_4; //scaled during initialization
	public static Bitmap[] groundVerticalImages_div_4;   //scaled during initialization

	/**
	 * Position and size of the ground strip under the launch point; set in initialize() and read
	 * by initializeFionda.
	 */
	public static int y_ground_underFionda;
	public static int width_ground_underFionda;
	public static int height_ground_underFionda;

	public static Bitmap[] groundBitmapUnderFionda;

	public static StaticRect groundUnderFionda;

	/**
	 * Equal to 3 * screenWidth / 854 rounded down, taken once at class initialization; adjacent
	 * ground pieces are shifted back by this much so they overlap.
	 */
	public static int OVERLAP_OFFSET=(int) (0.0035128805f*GameInfo.screenWidth);



	public float cameraMaximumScale;

	public float scaleThatFillAllTargets;
	public float scaleFillPerRelPixel;
	public float distance;


	public int highScore,numLevel;




	/**
	 * Drops the references to every shared bitmap array so that they can be collected; it does not
	 * recycle the bitmaps or reset any size field, and initialize() must run again before any
	 * builder or initializeFionda is used.
	 */
	public static void resetAll(){
		int i;

		if(bulletNormalImages!=null){
			for(i=0;i<bulletNormalImages.length;i++)
				bulletNormalImages[i]=null;
			bulletNormalImages=null;
		}

		if(bulletDestroyerImages!=null){
			for(i=0;i<bulletDestroyerImages.length;i++)
				bulletDestroyerImages[i]=null;
			bulletDestroyerImages=null;
		}

		if(woodColumn_150x30!=null){
			for(i=0;i<woodColumn_150x30.length;i++)
				woodColumn_150x30[i]=null;
			woodColumn_150x30=null;
		}

		if(woodTravi_30x150!=null){
			for(i=0;i<woodTravi_30x150.length;i++)
				woodTravi_30x150[i]=null;
			woodTravi_30x150=null;
		}

		if(target30x30!=null){
			for(i=0;i<target30x30.length;i++)
				target30x30[i]=null;
			target30x30=null;
		}

		if(groundHorizontalImages_div_4!=null){
			for(i=0;i<groundHorizontalImages_div_4.length;i++)
				groundHorizontalImages_div_4[i]=null;
			groundHorizontalImages_div_4=null;
		}

		if(groundVerticalImages_div_4!=null){
			for(i=0;i<groundVerticalImages_div_4.length;i++)
				groundVerticalImages_div_4[i]=null;
			groundVerticalImages_div_4=null;
		}

		// groundBitmapUnderFionda refers to the same array as groundHorizontalImages_div_4, so its
		// entries were already cleared above; only the field itself still needs to be nulled.
		if(groundBitmapUnderFionda!=null){
			for(i=0;i<groundBitmapUnderFionda.length;i++)
				groundBitmapUnderFionda[i]=null;
			groundBitmapUnderFionda=null;
		}


	}



	public abstract void reset();



	public abstract void resetWorldObject( GameWorld world, boolean onlyTargets);



	public abstract void createUsedBitmap();



	/**
	 * Requires initialize() first: it reads width_ground_underFionda, height_ground_underFionda,
	 * the ground bitmaps and the bullet radius set there.
	 */
	public void initializeFionda( GameWorld w ){

		y_ground_underFionda=GameWorld.groundLevel;
		// Centres the strip horizontally on DrawInputHandler.x_bullet: with a strip 200 wide and
		// x_bullet 150, its left edge is 50.
		groundUnderFionda=Level.createGround( w, (int) (DrawInputHandler.x_bullet-width_ground_underFionda/2),
											  y_ground_underFionda, width_ground_underFionda,
											  height_ground_underFionda, groundBitmapUnderFionda );

		// Gives every one of the MAX_BULLET bullets the normal look and size, in both screen units
		// and physics units through dimToPhysics.
		for(int i=0;i<GameWorld.MAX_BULLET;i++){
			w.bullets[i].images=bulletNormalImages;
			w.bullets[i].circle_radius=bullet_normal_radius;
			w.bullets[i].circle_radius_ph=GameWorld.dimToPhysics(bullet_normal_radius);
		}
	}




	/**
	 * Returns 1 for any level number.
	 */
	public static int getHighScore(int numLevel){
		return 1;
	}



	public void initializeCloudsPos(){



	}



	/**
	 * Sizes are written relative to an 854x480 reference screen and scaled to the current one; on
	 * 1280x720, helpBallRadius is (int)(60*1280/854) = 89 and columnHeight_150 is 150*720/480 =
	 * 225.
	 */
	public static void initialize(){


		helpBallRadius=(int) (60f*GameInfo.screenWidth/854f);
		helpBallRadius_2=(int) (25f*GameInfo.screenHeight/480f);

		// The factors equal 30/854 and 150/854, so both widths follow the same width-based scaling
		// as the radii below.
		Level.columnWidth_30=(int) (0.035128806f*GameInfo.screenWidth);
		Level.columnWidth_150=(int) (0.17564403f*GameInfo.screenWidth);
		Level.columnHeight_30=(int) (30f*GameInfo.screenHeight/480f);
		Level.columnHeight_150=(int) (150f*GameInfo.screenHeight/480f);

		Level.targetRadius_Y=(int) (30f*GameInfo.screenWidth/854f);
		Level.targetRadius_X=(int) (30f*GameInfo.screenWidth/854f);

		bullet_normal_radius=(int) (25f*GameInfo.screenHeight/480f);
		bullet_destroyer_radius=(int) (25f*GameInfo.screenHeight/480f);


		// Each call decodes the resource and builds up to 76 scaled copies, so this method does
		// heavy bitmap work and allocates a lot of memory.
		Level.woodColumn_150x30=Level.createArrayOfScaledBitmap(R.drawable.legnovert,
																Level.columnWidth_30,
																Level.columnHeight_150);
		Level.woodTravi_30x150=Level.createArrayOfScaledBitmap(R.drawable.legnohor,
															   Level.columnWidth_150,
															   Level.columnHeight_30);
		Level.target30x30=Level.createArrayOfScaledBitmap(Level.target_image_id,
														  Level.targetRadius_Y*2,
														  Level.targetRadius_Y*2);

		bulletNormalImages=Level.createArrayOfScaledBitmap(R.drawable.normallball, 2*bullet_normal_radius,
														   2*bullet_normal_radius);
		bulletDestroyerImages=Level.createArrayOfScaledBitmap(R.drawable.goldball, 2*bullet_destroyer_radius,
															  2*bullet_destroyer_radius);

		// Ground is tiled in quarter-screen-wide pieces, matching dividedBy = 4 in the ground
		// builders and the strip width set below.
		groundHorizontalImages_div_4=Level.createArrayOfScaledBitmap(ground_image_id,
																	 ScreenHandler.gameScreenWidth/4,
																	 groundHor_height);
		groundVerticalImages_div_4=Level.createArrayOfScaledBitmap(groundvert_image_id,
																   groundVert_width,
																   ScreenHandler.gameScreenHeight/4);

		y_ground_underFionda=GameWorld.groundLevel;
		width_ground_underFionda=ScreenHandler.gameScreenWidth/4;
		height_ground_underFionda=groundHor_height;
		// Shares the same array rather than scaling a separate copy.
		groundBitmapUnderFionda=groundHorizontalImages_div_4;


	}



	/** add a single dynamic rect to the world
	 *
	 */
	public static void createSingleColumn( GameWorld world, int bottomLeftX, int bottomLeftY,
			int width, int height, Bitmap[] imagesCol ){

		DynamicRect obj;

		// Takes a rect from the world's pool and configures it fully before it is registered with
		// the physics world.
		obj=world.getFreeDynamicRect();
		obj.setRectFromBottom( bottomLeftX, bottomLeftY, width, height );
		obj.toDraw=true;
		obj.physicalActive=true;
		obj.images=imagesCol;
		world.addRectToPhysicWorld( obj, Body.e_dynamicType, 1 );

	}





	/** create a simple structure with two columns and a horizontal wall on top of them.
	 *
	 *
	 */
	public static void createLittleStructure( GameWorld world, int bottomLeftX, int bottomLeftY,
			int width, int height, int horSpessor, int vertSpessor, Bitmap[] imagesCol, Bitmap[] imagesTrave ){

		// With width 100, height 60, horSpessor 10 and vertSpessor 8: the columns are at x and
		// x+90, 10 wide and 52 tall, and the beam's bottom is at bottomLeftY-52, 100 wide and 8
		// tall, resting across both tops, so the whole piece is exactly height tall.
		DynamicRect[] obj=new DynamicRect[3];

		obj[0]=world.getFreeDynamicRect();
		obj[0].setRectFromBottom( bottomLeftX, bottomLeftY, horSpessor, height-vertSpessor );
		obj[0].toDraw=true;
		obj[0].physicalActive=true;
		obj[0].images=imagesCol;

		obj[1]=world.getFreeDynamicRect();
		obj[1].setRectFromBottom( bottomLeftX+width-horSpessor, bottomLeftY, horSpessor,
				height-vertSpessor );
		obj[1].toDraw=true;
		obj[1].physicalActive=true;
		obj[1].images=imagesCol;

		obj[2]=world.getFreeDynamicRect();
		obj[2].setRectFromBottom( bottomLeftX, bottomLeftY-height+vertSpessor, width, vertSpessor );
		obj[2].toDraw=true;
		obj[2].physicalActive=true;
		obj[2].images=imagesTrave;


		// All three rects are configured first and then added to physics.
		world.addRectToPhysicWorld( obj[0], Body.e_dynamicType, 1 );
		world.addRectToPhysicWorld( obj[1], Body.e_dynamicType, 1 );
		world.addRectToPhysicWorld( obj[2], Body.e_dynamicType, 1 );

	}



	/** add a dynamic target to the world
	 *
	 */
	public static void addTarget( GameWorld world, int x_center, int y_center, int radius,
									 Bitmap[] images ){

		// radius sets both the physics circle and, through setCircle, its drawn size; images
		// should be scaled to match, such as target30x30 for targetRadius_Y.
		Target t=world.getFreeTarget();
		t.setCircle( x_center, y_center, radius );
		t.toDraw=true;
		t.physicalActive=true;
		t.images=images;
		world.addWorldObject( t, Body.e_dynamicType, 1 );

	}



	/** add a static target to the world
	 *
	 */
	public static void addStaticTarget( GameWorld world, int x_center, int y_center, int radius,
										   Bitmap[] images ){

		// Identical to addTarget except for the static body type passed to addWorldObject.
		Target t=world.getFreeTarget();
		t.setCircle( x_center, y_center, radius );
		t.toDraw=true;
		t.physicalActive=true;
		t.images=images;
		world.addWorldObject( t, Body.e_staticType, 1 );

	}




	/** create two little structures side by side and a third one on top of them
	 *
	 *
	 */
	public static void createLittleCastleStructure2( GameWorld world, int bottomLeftX,
			int bottomLeftY, int width, int height, int horSpessor, int vertSpessor,
			Bitmap[] imagesCol, Bitmap[] imagesTrave ){

		// Each lower structure is height/2 tall including its beam, so the upper one starts at
		// bottomLeftY-height/2, right on top of the beams, and is shifted width/4 so that it
		// straddles the gap between them.
		Level.createLittleStructure( world, bottomLeftX, bottomLeftY, width/2, height/2, horSpessor,
				vertSpessor, imagesCol, imagesTrave );
		Level.createLittleStructure( world, bottomLeftX+width/2, bottomLeftY, width/2, height/2,
				horSpessor, vertSpessor, imagesCol, imagesTrave );
		Level.createLittleStructure( world, bottomLeftX+width/4, bottomLeftY-height/2, width/2,
				height/2, horSpessor, vertSpessor, imagesCol, imagesTrave );

	}



	/** create three columns with two beams on them and a little structure on top
	 *
	 *
	 */
	public static void createLittleCastleStructure( GameWorld world, int bottomLeftX, int bottomLeftY,
			int width, int height, int horSpessor, int vertSpessor, Bitmap[] imagesCol,
			Bitmap[] imagesTrave ){

		// The two floor beams' tops sit colHeight+vertSpessor above the base, which equals
		// height/2: with height 100 and vertSpessor 10, colHeight is (100-20)/2 = 40 and the tops
		// are at 50.
		int numFloor=2;
		int colHeight=(height-numFloor*vertSpessor)/numFloor;
		int widthfs=width/numFloor;

		// The outer columns are flush with the edges and the middle one is centred on the beam
		// joint: with width 200 and horSpessor 20, the columns start at offsets 0, 90 and 180.
		for(int i=0;i<3;i++){
			int x=bottomLeftX+i*widthfs-horSpessor/2;

			if(i==0) x=bottomLeftX+i*widthfs;
			if(i==2) x=bottomLeftX+i*widthfs-horSpessor;

			Level.createSingleColumn( world, x, bottomLeftY, horSpessor, colHeight, imagesCol );

		}

		for(int i=0;i<numFloor;i++){

			int x=bottomLeftX+i*widthfs;
			int y=bottomLeftY-colHeight;
			Level.createSingleColumn( world, x, y, widthfs, vertSpessor, imagesTrave );

		}

		// The top structure is centred (offset width/4, width width/2) and starts where the beams
		// end.
		Level.createLittleStructure( world, bottomLeftX+width/4, bottomLeftY-colHeight-vertSpessor,
				width/2, height/2, horSpessor, vertSpessor, imagesCol, imagesTrave );

	}





	/** create three little structures side by side and a little castle on top
	 *
	 *
	 */
	public static void createMediumCastleStructure2( GameWorld world, int bottomLeftX,
			int bottomLeftY, int width, int height, int horSpessor, int vertSpessor,
			Bitmap[] imagesCol, Bitmap[] imagesTrave ){

		// Integer truncation can leave up to 2 pixels of the requested width or height unused;
		// with width 300 each structure is 100 wide.
		int heightFloor=(int) (height/3f);
		int widthLS=(int) (width/3f);

		Level.createLittleStructure( world, bottomLeftX, bottomLeftY, widthLS, heightFloor, horSpessor,
				vertSpessor, imagesCol, imagesTrave );
		Level.createLittleStructure( world, bottomLeftX+widthLS, bottomLeftY, widthLS, heightFloor,
				horSpessor, vertSpessor, imagesCol, imagesTrave );
		Level.createLittleStructure( world, bottomLeftX+widthLS*2, bottomLeftY, widthLS, heightFloor,
				horSpessor, vertSpessor, imagesCol, imagesTrave );

		// The castle is two structures wide and starts half a structure in, so its outer columns
		// stand over the middles of the outer lower structures.
		createLittleCastleStructure( world, bottomLeftX+widthLS/2, bottomLeftY-heightFloor, widthLS*2,
				heightFloor*2, horSpessor, vertSpessor, imagesCol, imagesTrave );


	}



	/** create four columns with three beams on them and a little castle on top
	 *
	 *
	 */
	public static void createMediumCastleStructure( GameWorld world, int bottomLeftX,
			int bottomLeftY, int width, int height, int horSpessor, int vertSpessor,
			Bitmap[] imagesCol, Bitmap[] imagesTrave ){

		// heightFloor must equal the top of the beams for the castle to rest on them: with height
		// 300 and vertSpessor 10, colHeight is (300-30)/3 = 90, and the beams' tops are at 90+10 =
		// 100 = heightFloor.
		int heightFloor=(int) (height/3f);
		int widthLS=(int) (width/3f);
		int numFloor=3;
		int colHeight=(height-numFloor*vertSpessor)/numFloor;

		// Places numFloor+1 columns: the first flush left, the last flush right, and the inner
		// ones centred on the joints between neighbouring beams.
		for(int i=0;i<numFloor+1;i++){
			int x=bottomLeftX+i*widthLS-horSpessor/2;

			if(i==0) x=bottomLeftX+i*widthLS;
			if(i==numFloor) x=bottomLeftX+i*widthLS-horSpessor;

			Level.createSingleColumn( world, x, bottomLeftY, horSpessor, colHeight, imagesCol );

		}

		for(int i=0;i<numFloor;i++){

			int x=bottomLeftX+i*widthLS;
			int y=bottomLeftY-colHeight;
			Level.createSingleColumn( world, x, y, widthLS, vertSpessor, imagesTrave );

		}

		int castleBottomLeftX=bottomLeftX+widthLS/2;
		int castleBottomLeftY=bottomLeftY-heightFloor;

		Level.createLittleCastleStructure( world, castleBottomLeftX, castleBottomLeftY, widthLS*2,
				heightFloor*2, horSpessor, vertSpessor, imagesCol, imagesTrave );

	}


	/** create four little structures side by side and a medium castle on top
	 *
	 *
	 */
	public static void createBigCastleStructure2( GameWorld world, int bottomLeftX, int bottomLeftY,
			int width, int height, int horSpessor, int vertSpessor, Bitmap[] imagesCol,
			Bitmap[] imagesTrave ){

		// Same pattern as createMediumCastleStructure2 with four base structures, topped by a
		// medium castle three structures wide starting half a structure in.
		int heightFloor=(int) (height/4f);
		int widthLS=(int) (width/4f);

		Level.createLittleStructure( world, bottomLeftX, bottomLeftY, widthLS, heightFloor, horSpessor,
				vertSpessor, imagesCol, imagesTrave );
		Level.createLittleStructure( world, bottomLeftX+widthLS, bottomLeftY, widthLS, heightFloor,
				horSpessor, vertSpessor, imagesCol, imagesTrave );
		Level.createLittleStructure( world, bottomLeftX+widthLS*2, bottomLeftY, widthLS,
				heightFloor, horSpessor, vertSpessor, imagesCol, imagesTrave );
		Level.createLittleStructure( world, bottomLeftX+widthLS*3, bottomLeftY, widthLS,
				heightFloor, horSpessor, vertSpessor, imagesCol, imagesTrave );

		createMediumCastleStructure( world, bottomLeftX+widthLS/2, bottomLeftY-heightFloor,
				widthLS*3, heightFloor*3, horSpessor, vertSpessor, imagesCol, imagesTrave );


	}



	/** create five columns with four beams on them and a medium castle on top
	 *
	 *
	 */
	public static void createBigCastleStructure( GameWorld world, int bottomLeftX, int bottomLeftY,
			int width, int height, int horSpessor, int vertSpessor, Bitmap[] imagesCol,
			Bitmap[] imagesTrave ){

		// With height 400 and vertSpessor 10, colHeight is (400-40)/4 = 90, so the beams' tops are
		// at 100 = heightFloor, where the medium castle starts.
		int heightFloor=(int) (height/4f);
		int widthLS=(int) (width/4f);
		int numFloor=4;
		int colHeight=(height-numFloor*vertSpessor)/numFloor;

		for(int i=0;i<numFloor+1;i++){
			int x=bottomLeftX+i*widthLS-horSpessor/2;

			if(i==0) x=bottomLeftX+i*widthLS;
			if(i==numFloor) x=bottomLeftX+i*widthLS-horSpessor;

			Level.createSingleColumn( world, x, bottomLeftY, horSpessor, colHeight, imagesCol );

		}

		for(int i=0;i<numFloor;i++){

			int x=bottomLeftX+i*widthLS;
			int y=bottomLeftY-colHeight;
			Level.createSingleColumn( world, x, y, widthLS, vertSpessor, imagesTrave );

		}

		int castleBottomLeftX=bottomLeftX+widthLS/2;
		int castleBottomLeftY=bottomLeftY-heightFloor;

		Level.createMediumCastleStructure( world, castleBottomLeftX, castleBottomLeftY, widthLS*3,
				heightFloor*3, horSpessor, vertSpessor, imagesCol, imagesTrave );

	}



	/** scale the drawable from 25% to 100% in steps of 1%, reusing the last bitmap when the size doesn't change
	 *
	 */
	public static Bitmap[] createArrayOfScaledBitmap( int id, final float width, final float height ){

		// Decodes the full-size resource once and scales every entry from it.
		Bitmap src=BitmapFactory.decodeResource( GameInfo.mContext.getResources(), id );

		// 76 entries cover the factors 0.25, 0.26 and so on up to 1.00; index 75 is the full
		// requested size.
		int dim=76;

		Bitmap[] res=new Bitmap[dim];

		float curr_width,curr_height,last_width=-1,last_height=-1;
		Bitmap last_bitmap=null;

		for(int i=0;i<res.length;i++){
			curr_width=(float) (width*(0.25+i*0.01));
			curr_height=(float) (height*(0.25+i*0.01));

			// A new bitmap is made whenever the unrounded float size differs from the previous
			// step's; otherwise the previous bitmap object is stored again.
			if(last_width==curr_width&&last_height==curr_height&&last_bitmap!=null){
				res[i]=last_bitmap;
			} else {
				// The sizes are truncated to int: with width 30, entry 0 is 7.5 → 7 pixels wide.
				res[i]=Bitmap.createScaledBitmap( src, (int) curr_width, (int) curr_height, true );
				last_width=curr_width;
				last_height=curr_height;
				last_bitmap=res[i];
			}

		}

		return res;

	}



	/** scale the drawable from 25% to 100% in steps of 1%, creating a new bitmap only every incr steps
	 *
	 */
	public static Bitmap[] createSmallArrayOfScaledBitmap( int id, final float width, final float height,
															  int incr ){

		// Same 76-entry layout as createArrayOfScaledBitmap, but a bitmap is made only when i is a
		// multiple of incr, and the entries in between reuse it; with incr 5, only indices 0, 5,
		// …, 75 are scaled and 1 to 4 repeat index 0. incr must be positive: a zero incr makes
		// i%incr throw ArithmeticException at i=1.
		Bitmap src=BitmapFactory.decodeResource( GameInfo.mContext.getResources(), id );

		int dim=76;

		Bitmap[] res=new Bitmap[dim];

		Bitmap last=null;
		for(int i=0;i<res.length;i++){

			if(last!=null&&i%incr!=0)
				res[i]=last;
			else{
				res[i]=Bitmap.createScaledBitmap( src, (int) (float) (width*(0.25+i*0.01)),
						(int) (float) (height*(0.25+i*0.01)), true );
				last=res[i];
			}

		}

		return res;

	}



	/** add a simple ground to the world
	 *
	 */
	public static StaticRect createGround( GameWorld w, int left, int top, final float width,
			final float height, Bitmap[] images ){

		// Unlike the dynamic builders, it does not set physicalActive, and it returns the rect so
		// that callers can keep it, as initializeFionda does.
		StaticRect g=w.getFreeStaticRect();
		g.setRect( left, top, (int) width, (int) height );
		w.addRectToPhysicWorld( g, Body.e_staticType, 1 );
		g.toDraw=true;
		g.images=images;
		return g;

	}



	/**
	 * level lifts the strip by whole screen heights above groundLevel, and screenNumber moves it
	 * right by whole screen widths; initOffset moves the first piece left of that screen's edge.
	 */
	public static void createGroundLevel( GameWorld world, int level, int screenNumber, Bitmap[] images,
											 int dividedBy, int initOffset ){

		int x_ground=screenNumber*ScreenHandler.gameScreenWidth;
		int y_ground=GameWorld.groundLevel-ScreenHandler.gameScreenHeight*level;

		int ground_width=ScreenHandler.gameScreenWidth/dividedBy;
		int last_x=x_ground-initOffset;
		// Each piece is ground_width wide but the next starts OVERLAP_OFFSET earlier; with a
		// screen 800 wide, dividedBy 4 and an offset of 3, the pieces start at 0, 197, 394 and
		// 591, so the row spans 791 rather than 800.
		for(int i=0;i<dividedBy;i++){
			createGround( world, last_x, y_ground, ground_width,
					ScreenHandler.gameScreenHeight-GameWorld.groundLevel, images );
			last_x+=ground_width-OVERLAP_OFFSET;
		}

	}




	/**
	 * Same overlapping tiling as createGroundLevel, but with a free position and height, and with
	 * no starting offset.
	 */
	public static void createHorizontalGrounds( GameWorld world, int left, int top, int width,
			int height, Bitmap[] images, int dividedBy ){

		int x_ground=left;
		int y_ground=top;

		int ground_width=width/dividedBy;
		int last_x=x_ground;
		for(int i=0;i<dividedBy;i++){
			createGround( world, last_x, y_ground, ground_width, height, images );
			last_x+=ground_width-OVERLAP_OFFSET;
		}

	}




	/**
	 * Vertical version: pieces are stacked downward by increasing y, each starting OVERLAP_OFFSET
	 * before the end of the one above.
	 */
	public static void createVerticalGrounds( GameWorld world, int left, int top, int width, int height,
												 Bitmap[] images, int dividedBy ){

		int x_ground=left;
		int y_ground=top;

		int ground_height=height/dividedBy;
		int last_y=y_ground;
		for(int i=0;i<dividedBy;i++){
			createGround( world, x_ground, last_y, width, ground_height, images );
			last_y+=ground_height-OVERLAP_OFFSET;
		}

	}





	public static void createHelpBall( GameWorld world, int x_center, int y_center, int radius,
			Bitmap[] images ){

		// It is registered as a dynamic circle through addCircleToPhysicWorld, which, unlike the
		// rect and target adders here, takes no third argument.
		DynamicCircle circle=world.getFreeDynamicCircle();
		circle.setCircle( x_center, y_center, radius );
		circle.toDraw=true;
		circle.physicalActive=true;
		circle.images=images;
		world.addCircleToPhysicWorld( circle, Body.e_dynamicType );

	}



	/**
	 * from_bottom_left must hold at least three vertices; their float coordinates are truncated to
	 * int, and drawCoord is passed through as the point the image is drawn from.
	 */
	public static void createStaticTriangle( GameWorld world, Vec2[] from_bottom_left, Bitmap[] images,
												Vec2 drawCoord ){

		StaticTriangle triangle=world.getFreeStaticTriangle();
		triangle.setTriangle( (int) from_bottom_left[0].x, (int) from_bottom_left[0].y,
				(int) from_bottom_left[1].x, (int) from_bottom_left[1].y,
				(int) from_bottom_left[2].x, (int) from_bottom_left[2].y, drawCoord );
		triangle.toDraw=true;
		triangle.physicalActive=true;
		triangle.images=images;
		world.addTriangleToPhysicWorld( triangle, Body.e_staticType );

	}



	/** triangolo con angolo a 90° in alto a sx.
	 *
	 */
	public static void createStaticTriangleUpSx( GameWorld world, Vec2 bottomLeft, int triangleLength,
			Bitmap[] images ){

		// For bottomLeft (0,100) and length 10, the vertices are (0,100), (10,100) and (0,90),
		// with the right angle at bottomLeft; the draw point (0,90) is the corner of the bounding
		// square with the smallest x and y.
		Vec2[] triangle=new Vec2[] { new Vec2(), new Vec2(), new Vec2() };
		Vec2 triangleToDrawCoord=new Vec2();

		triangle[0].x=bottomLeft.x;
		triangle[0].y=bottomLeft.y;
		triangle[1].x=triangle[0].x+triangleLength;
		triangle[1].y=triangle[0].y;
		triangle[2].x=triangle[0].x;
		triangle[2].y=triangle[0].y-triangleLength;

		triangleToDrawCoord.x=triangle[2].x;
		triangleToDrawCoord.y=triangle[2].y;

		createStaticTriangle( world, triangle, images, triangleToDrawCoord );

	}



	/** triangolo con angolo a 90° in basso a sx.
	 *
	 */
	public static void createStaticTriangleDownSx( GameWorld world, Vec2 bottomLeft, int triangleLength,
			Bitmap[] images ){

		// For bottomLeft (0,100) and length 10, the vertices are (0,100), (10,90) and (0,90), with
		// the right angle at (0,90), which is also the draw point.
		Vec2[] triangle=new Vec2[] { new Vec2(), new Vec2(), new Vec2() };
		Vec2 triangleToDrawCoord=new Vec2();

		triangle[0].x=bottomLeft.x;
		triangle[0].y=bottomLeft.y;
		triangle[1].x=triangle[0].x+triangleLength;
		triangle[1].y=triangle[0].y-triangleLength;
		triangle[2].x=triangle[0].x;
		triangle[2].y=triangle[0].y-triangleLength;

		triangleToDrawCoord.x=triangle[2].x;
		triangleToDrawCoord.y=triangle[2].y;

		createStaticTriangle( world, triangle, images, triangleToDrawCoord );

	}

	/** triangolo con angolo a 90° in alto a dx.
	 *
	 */
	public static void createStaticTriangleUpDx( GameWorld world, Vec2 bottomLeft, int triangleLength,
			Bitmap[] images ){

		// For bottomLeft (0,100) and length 10, the vertices are (0,100), (10,100) and (10,90),
		// with the right angle at (10,100); the draw point mixes vertex 0's x and vertex 2's y to
		// give (0,90), the bounding square's smallest-x, smallest-y corner.
		Vec2[] triangle=new Vec2[] { new Vec2(), new Vec2(), new Vec2() };
		Vec2 triangleToDrawCoord=new Vec2();

		triangle[0].x=bottomLeft.x;
		triangle[0].y=bottomLeft.y;
		triangle[1].x=triangle[0].x+triangleLength;
		triangle[1].y=triangle[0].y;
		triangle[2].x=triangle[0].x+triangleLength;
		triangle[2].y=triangle[0].y-triangleLength;

		triangleToDrawCoord.x=triangle[0].x;
		triangleToDrawCoord.y=triangle[2].y;

		createStaticTriangle( world, triangle, images, triangleToDrawCoord );

	}



	/** triangolo con angolo a 90° in basso a dx.
	 *
	 */
	public static void createStaticTriangleDownDx( GameWorld world, Vec2 bottomLeft, int triangleLength,
			Bitmap[] images ){

		// Here the shape extends to the left of bottomLeft: for (0,100) and length 10, the
		// vertices are (0,100), (0,90) and (-10,90), and the draw point (-10,90) again is the
		// bounding square's smallest-x, smallest-y corner.
		Vec2[] triangle=new Vec2[] { new Vec2(), new Vec2(), new Vec2() };
		Vec2 triangleToDrawCoord=new Vec2();

		triangle[0].x=bottomLeft.x;
		triangle[0].y=bottomLeft.y;
		triangle[1].x=triangle[0].x;
		triangle[1].y=triangle[0].y-triangleLength;
		triangle[2].x=triangle[0].x-triangleLength;
		triangle[2].y=triangle[0].y-triangleLength;

		triangleToDrawCoord.x=triangle[2].x;
		triangleToDrawCoord.y=triangle[2].y;

		createStaticTriangle( world, triangle, images, triangleToDrawCoord );

	}





}
