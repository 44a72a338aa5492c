/*
 * Keeps the one JBox2D world for a level, together with fixed-size pools of bullets, targets,
 * dynamic circles and rectangles, and static rectangles and triangles. Objects are described in
 * screen pixels. When added, their geometry becomes physics bodies: y is flipped against the
 * surface height and 20 pixels make one meter, and shots also get a force from power and angle.
 * Each frame, updateWorld steps the physics (when enabled), then updates the pooled objects, and
 * draw paints them. Pools hand out objects by moving them to the array end, and reuse the oldest
 * when none is free.
 */
package amep.games.steelshootfull.world;

import amep.games.steelshootfull.GameHandler;
import amep.games.steelshootfull.activity.Game;
import amep.games.steelshootfull.infoinit.GameInfo;
import amep.games.steelshootfull.input.DrawInputHandler;
import amep.games.steelshootfull.world.object.AbstractWorldObject;
import amep.games.steelshootfull.world.object.Bullet;
import amep.games.steelshootfull.world.object.CircleObject;
import amep.games.steelshootfull.world.object.DynamicCircle;
import amep.games.steelshootfull.world.object.DynamicRect;
import amep.games.steelshootfull.world.object.RectObject;
import amep.games.steelshootfull.world.object.StaticRect;
import amep.games.steelshootfull.world.object.StaticTriangle;
import amep.games.steelshootfull.world.object.Target;
import amep.games.steelshootfull.world.object.TriangleObject;

import android.graphics.Canvas;

import org.jbox2d.collision.AABB;
import org.jbox2d.collision.FilterData;
import org.jbox2d.collision.shapes.CircleDef;
import org.jbox2d.collision.shapes.PolygonDef;
import org.jbox2d.common.Settings;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.ContactEdge;

public class GameWorld {

	/**
	 * Const to Pixel to physic world Meters
	 */
	public static float				REL_METER_PIXEL				= 20f;
	/**
	 * Horizontal shot-force divisor, computed once when the class loads, so GameInfo.screenWidth
	 * must already be set by then. On an 854-wide screen the factor is 1 and the value is 3.5 ×
	 * MAX_X_GAME_FIELD, truncated to an int. On a 427-wide screen the factor is 4, so the divisor
	 * is four times larger.
	 */
	public static float				CONST_DIVIDE_FORCE_X		= ((int) (3.5f * ScreenHandler.MAX_X_GAME_FIELD * Math.pow(854f / GameInfo.screenWidth, 2)));
	public static float				CONST_DIVIDE_FORCE_Y		= ((int) (4.5f * ScreenHandler.MAX_Y_GAME_FIELD * Math.pow(480f / GameInfo.screenHeight, 2)));
	/**
	 * These two stay in pixels, while the CONST_OUT_OF_SCREEN_* bounds below are divided by
	 * REL_METER_PIXEL.
	 */
	public static int				CONST_OUT_OF_SCREEN_UP_SCREEN		= -ScreenHandler.MAX_Y_GAME_FIELD + ScreenHandler.gameScreenThirdHeight;
	public static int				CONST_OUT_OF_SCREEN_RIGHT_SCREEN	= (int)(ScreenHandler.MAX_X_GAME_FIELD + GameInfo.screenWidth * 0.11709602f);

	/**
	 * Edges past which a shape counts as out of the screen; the check methods below compare
	 * positions against them. Every one is truncated with an int cast, and that truncates toward
	 * zero, so the negative left and down bounds move toward zero.
	 */
	public static int				CONST_OUT_OF_SCREEN_UP		= (int) ((ScreenHandler.MAX_Y_GAME_FIELD + ScreenHandler.gameScreenHeight - ScreenHandler.gameScreenThirdHeight) / REL_METER_PIXEL);
	public static int				CONST_OUT_OF_SCREEN_DOWN	= (int) ((int) (-0.20833333f * GameInfo.screenHeight) / REL_METER_PIXEL);
	public static int				CONST_OUT_OF_SCREEN_RIGHT	= ((int) (((int) (ScreenHandler.MAX_X_GAME_FIELD + GameInfo.screenWidth * 0.11709602f) / REL_METER_PIXEL)));
	public static int				CONST_OUT_OF_SCREEN_LEFT	= (int) ((int) (-0.11709602f * GameInfo.screenWidth) / REL_METER_PIXEL);

	/**
	 * Scales inversely with screen height; for example, a 480-pixel screen gives -0.0001.
	 */
	public static float				GRAVITY						= -0.048f / GameInfo.screenHeight;
	/**
	 * The physics AABB reaches one game screen past the field on each side. PH_MIN_X and PH_MIN_Y
	 * are minus one screen size, converted to meters.
	 */
	public static int				PH_MAX_X_SCREEN				= (ScreenHandler.MAX_X_GAME_FIELD + ScreenHandler.gameScreenWidth);
	public static float				PH_MAX_X					= (PH_MAX_X_SCREEN / REL_METER_PIXEL);
	public static float				PH_MIN_X					= (-1 * ScreenHandler.gameScreenWidth / REL_METER_PIXEL);
	public static float				PH_MAX_Y					= ((ScreenHandler.MAX_Y_GAME_FIELD + ScreenHandler.gameScreenHeight) / REL_METER_PIXEL);
	public static float				PH_MIN_Y					= (-1 * ScreenHandler.gameScreenHeight / REL_METER_PIXEL);
	public World					world;
	private AABB					worldAABB;
	public int						targetFPS					= 33;
	/**
	 * Integer division: 1000 / 33 gives 30. This value is passed to world.step each frame.
	 */
	public int						timeStep					= (1000 / targetFPS);
	public int						iterations					= 5;
	public boolean					workingGravity				= true;

	/**
	 * Every shape gets this same positive group index. Under Box2D filtering, a shared positive
	 * group means every pair of them collides.
	 */
	public static int				COLLISION_GROUP				= 2;

	/**
	 * Created lazily by getInstance with no synchronization, and dropped by resetInstance.
	 */
	private static GameWorld		instance					= null;
	public static int				MAX_STATIC_RECT				= 60;
	public static int				MAX_STATIC_TRIANGLE			= 10;
	public static int				MAX_BULLET					= 3;
	public static int				MAX_DYNAMIC_RECT			= 40;
	public static int				MAX_DYNAMIC_CIRCLE			= 10;
	public static int				MAX_TARGET					= 10;

	public static float				RESTITUTION					= 0.2f;
	/**
	 * Upper bound on shot power, fixed at class load; for example, a 480-pixel screen gives 195.
	 */
	public static final float		MAX_SHOT_POWER				= (0.40625f * GameInfo.screenHeight);
	/**
	 * Set by createGround to 90% of the game screen height.
	 */
	public static int				groundLevel;

	/**
	 * Used in rotation: getFreeBullet always takes the front element and moves it to the back.
	 */
	public final Bullet[]				bullets;
	public final Target[]				targetObjs;
	// objects
	public final DynamicCircle[]		dynamic_circle;
	public final DynamicRect[]		dynamic_rect;
	public final StaticRect[]			static_rect;
	public final StaticTriangle[]		static_triangle;
	/**
	 * While true, the next updateWorld updates the static objects once and then clears it;
	 * resetEvenStaticObjects sets it again.
	 */
	public static boolean				firstTimeStaticObj			= true;
	/**
	 * Checked by updateWorld, which switches back to aiming and clears the flag, so each set
	 * triggers once.
	 */
	public static boolean				fireAgainNow;
	/**
	 * Makes the first physics step put every body to sleep; nothing in this class sets it back to
	 * true.
	 */
	public static boolean				firstTime					= true;

	private GameWorld( ) {

		// A hundredth of JBox2D's default of 1, set rather than scaled, so every rebuilt world
		// gets the same value.
		Settings.velocityThreshold = 0.01f;

		// Every pool slot is filled here, so draw, update and the getFree methods never meet a
		// null element.
		bullets = new Bullet[MAX_BULLET];
		targetObjs = new Target[MAX_TARGET];
		dynamic_circle = new DynamicCircle[MAX_DYNAMIC_CIRCLE];
		dynamic_rect = new DynamicRect[MAX_DYNAMIC_RECT];
		static_rect = new StaticRect[MAX_STATIC_RECT];
		static_triangle = new StaticTriangle[MAX_STATIC_TRIANGLE];

		for ( int i = 0; i < MAX_BULLET; i++ ) {
			bullets[i] = new Bullet();
		}
		for ( int i = 0; i < MAX_TARGET; i++ ) {
			targetObjs[i] = new Target();
		}
		for ( int i = 0; i < MAX_DYNAMIC_CIRCLE; i++ ) {
			dynamic_circle[i] = new DynamicCircle();
		}
		for ( int i = 0; i < MAX_DYNAMIC_RECT; i++ ) {
			dynamic_rect[i] = new DynamicRect();
		}
		for ( int i = 0; i < MAX_STATIC_RECT; i++ ) {
			static_rect[i] = new StaticRect();
		}
		for ( int i = 0; i < MAX_STATIC_TRIANGLE; i++ ) {
			static_triangle[i] = new StaticTriangle();
		}

		// Cleared because static fields keep their values when resetInstance lets a new instance
		// be built.
		fireAgainNow = false;
		// The world must exist before any body is created in it.
		createWorldDimensions();
		createGround();
	}

	public static void resetCache( ) {
	}

	/**
	 * The third World argument is the doSleep flag of this JBox2D constructor. The bounds come
	 * from the PH_* fields, which are in meters.
	 */
	private void createWorldDimensions( ) {
		worldAABB = new AABB();
		worldAABB.lowerBound.set(new Vec2(PH_MIN_X, PH_MIN_Y));
		worldAABB.upperBound.set(new Vec2(PH_MAX_X, PH_MAX_Y));
		Vec2 gravity = new Vec2(0.0f, GRAVITY);

		world = new World(worldAABB, gravity, false);

	}

	private void createGround( ) {
		groundLevel = (int) (0.90 * ScreenHandler.gameScreenHeight);
	}

	/**
	 * Returns the shared instance, building it with new pools and a new physics world on first use
	 * or after resetInstance.
	 */
	public static GameWorld getInstance( ) {
		if ( instance == null ) {
			instance = new GameWorld();
		}
		return instance;
	}

	/**
	 * Targets are painted last, so they appear over everything else; bullets are painted first.
	 */
	public void draw(Canvas c) {
		int i = 0;
		for ( i = 0; i < bullets.length; i++ ) {
			bullets[i].draw(c);
		}
		for ( i = 0; i < dynamic_circle.length; i++ ) {
			dynamic_circle[i].draw(c);
		}
		for ( i = 0; i < dynamic_rect.length; i++ ) {
			dynamic_rect[i].draw(c);
		}
		for ( i = 0; i < static_rect.length; i++ ) {
			static_rect[i].draw(c);
		}
		for ( i = 0; i < static_triangle.length; i++ ) {
			static_triangle[i].draw(c);
		}
		for ( i = 0; i < targetObjs.length; i++ ) {
			targetObjs[i].draw(c);
		}
	}

	/**
	 * adds the given world object to the world, applying the given force with the given angle in the physic world
	 * 
	 * @param o
	 *            AbstractWorldObject
	 * @param power
	 *            shot power
	 * @param angle
	 *            in radiant
	 * @param density
	 *            density used for rect objects
	 */
	public boolean addWorldObject(AbstractWorldObject o, float power, float angle, int density) {

		// Adds the body as dynamic, then turns power and angle into a force split by the per-axis
		// divisors. For example, angle 0 gives a force only along x, and angle π/2 gives a force
		// only along y. Because y is flipped, positive y points up.
		boolean added = addWorldObject(o, Body.e_dynamicType, density);

		// The force is computed and, when a centre is found, applied even if the object was not
		// added. Only circles, rectangles and triangles give a centre; any other type gets no
		// force.
		float x_power = (float) (Math.cos(angle) * power / CONST_DIVIDE_FORCE_X);
		float y_power = (float) (Math.sin(angle) * power / CONST_DIVIDE_FORCE_Y);
		Vec2 force = new Vec2(x_power, y_power);

		Vec2 pos = null;
		if ( o.shapeType == AbstractWorldObject.CIRCLE ) {
			CircleObject obj = (CircleObject) o;
			pos = toPhysicWorld(obj.circle_center.x, obj.circle_center.y);
		}
		else if ( o.shapeType == AbstractWorldObject.RECTANGLE ) {
			RectObject obj = (RectObject) o;
			// The centre uses rect[0]–rect[1] for x and rect[0]–rect[3] for y. With rect[0] =
			// (10,20), rect[1] = (30,20) and rect[3] = (10,60), the pixel centre is (20,40), which
			// is then converted to meters.
			pos = toPhysicWorld((obj.rect[0].x + obj.rect[1].x) / 2, (obj.rect[0].y + obj.rect[3].y) / 2);
		}
		else if ( o.shapeType == AbstractWorldObject.TRIANGLE ) {
			TriangleObject obj = (TriangleObject) o;
			// Takes x from the midpoint of vertices 0 and 1, and y from the midpoint of vertices 0
			// and 2.
			pos = toPhysicWorld((obj.triangle[0].x + obj.triangle[1].x) / 2, (obj.triangle[0].y + obj.triangle[2].y) / 2);
		}
		if ( pos != null ) {
			// A non-null pos means one of the three shape branches above ran, and that is also the
			// case in which addWorldObject created o.body.
			o.body.applyForce(force, pos);
		}

		if ( o instanceof Bullet ) {
			if ( added ) {
				Bullet bullet = (Bullet) o;
				if ( bullet.bulletType == GameInfo.NORMAL_BULLET ) {
					// Mass changes are made after setMassFromShapes, which would overwrite them.
					// The force above is only accumulated and is applied at the next step, so
					// these changes still alter the shot. The speed and destroyer types raise
					// m_invMass, so a destroyer bullet accelerates like a third of its mass.
					o.body.m_mass *= 3;
				}
				else if ( bullet.bulletType == GameInfo.SPEED_BULLET) {
					// Multiplying m_invMass by 1.5 makes the bullet respond to force as if its
					// mass were two thirds as large.
					o.body.m_invMass *= 1.5;
				}
				else if ( bullet.bulletType == GameInfo.DESTROYER_BULLET) {
					o.body.m_invMass *= 3;
				}
			}
		}

		return added;
	}

	/**
	 * Marks the object as active and drawn before checking its shape. An unknown shape type
	 * therefore still has toDraw set (which takes its pool slot) but gets no body, and the method
	 * returns false.
	 */
	public boolean addWorldObject(AbstractWorldObject o, int type, int density) {

		boolean added = false;
		o.physicalActive = true;
		o.toDraw = true;

		if ( o.shapeType == AbstractWorldObject.CIRCLE ) {
			CircleObject obj = (CircleObject) o;

			addCircleToPhysicWorld(obj, type);
			added = true;
		}
		else if ( o.shapeType == AbstractWorldObject.RECTANGLE ) {
			RectObject obj = (RectObject) o;
			addRectToPhysicWorld(obj, type, density);
			added = true;
		}
		else if ( o.shapeType == AbstractWorldObject.TRIANGLE ) {
			TriangleObject obj = (TriangleObject) o;
			addTriangleToPhysicWorld(obj, type);
			added = true;
		}
		return added;
	}

	/**
	 * The body sits at the circle centre, so the circle shape is local to that point.
	 * setBullet(true) asks JBox2D for continuous collision on this body.
	 */
	public void addCircleToPhysicWorld(CircleObject o, int type) {

		BodyDef bodyDef = new BodyDef();
		Vec2 pos = toPhysicWorld(o.circle_center.x, o.circle_center.y);
		bodyDef.position.set(pos.x, pos.y);
		o.body = world.createBody(bodyDef);

		CircleDef circle = new CircleDef();
		circle.radius = dimToPhysics(o.circle_radius);
		// Static circles keep the default density and skip setMassFromShapes, so they get no mass.
		if ( type != Body.e_staticType ) {
			circle.density = 1.0f;
		}
		// Only bullets bounce; any other circle has zero restitution.
		if ( o instanceof Bullet ) {
			circle.restitution = RESTITUTION;
		}
		else {
			circle.restitution = 0.0f;
		}

		FilterData d = new FilterData();
		d.groupIndex = COLLISION_GROUP;
		d.categoryBits = 0x0001;
		d.maskBits = 0xFFFF;
		circle.filter = d;

		o.body.setBullet(true);
		o.body.createShape(circle);
		o.body.allowSleeping(true);

		if ( type != Body.e_staticType ) {
			o.body.setMassFromShapes();
			// Written directly after the mass setup, so it overrides whatever type the body had at
			// that point.
			o.body.m_type = type;
		}
	}

	/**
	 * The body is left at the default origin, and the vertices are given in world meters. The
	 * shape's local coordinates therefore equal world coordinates, and the body origin is not at
	 * the rectangle centre.
	 */
	public void addRectToPhysicWorld(RectObject o, int type, int density) {
		BodyDef bodyDef = new BodyDef();
		o.body = world.createBody(bodyDef);

		PolygonDef poly = new PolygonDef();
		poly.clearVertices();
		poly.addVertex(toPhysicWorld(o.rect[0].x, o.rect[0].y));
		poly.addVertex(toPhysicWorld(o.rect[1].x, o.rect[1].y));
		poly.addVertex(toPhysicWorld(o.rect[2].x, o.rect[2].y));
		poly.addVertex(toPhysicWorld(o.rect[3].x, o.rect[3].y));

		if ( type != Body.e_staticType ) {
			// The int density from the caller becomes the float shape density; static bodies keep
			// the default.
			poly.density = density;
		}
		poly.restitution = 0.0f;

		FilterData d = new FilterData();
		d.groupIndex = COLLISION_GROUP;
		d.categoryBits = 0x0001;
		d.maskBits = 0xFFFF;
		poly.filter = d;
		
		o.body.allowSleeping(true);
		o.body.createShape(poly);
		if ( type != Body.e_staticType ) {
			o.body.setMassFromShapes();
			o.body.m_type = type;
		}
	}

	/**
	 * Built like the rectangle: the body is at the origin and the three vertices are in world
	 * meters.
	 */
	public void addTriangleToPhysicWorld(TriangleObject o, int type) {
		BodyDef bodyDef = new BodyDef();
		o.body = world.createBody(bodyDef);

		PolygonDef poly = new PolygonDef();
		poly.clearVertices();
		poly.addVertex(toPhysicWorld(o.triangle[0].x, o.triangle[0].y));
		poly.addVertex(toPhysicWorld(o.triangle[1].x, o.triangle[1].y));
		poly.addVertex(toPhysicWorld(o.triangle[2].x, o.triangle[2].y));
		
		if ( type != Body.e_staticType ) {
			// Triangles always get density 0, so setMassFromShapes finds no mass from this shape.
			poly.density = 0.0f;
		}
		poly.restitution = RESTITUTION;

		FilterData d = new FilterData();
		d.groupIndex = COLLISION_GROUP;
		d.categoryBits = 0x0001;
		d.maskBits = 0xFFFF;
		poly.filter = d;

		o.body.allowSleeping(true);
		o.body.createShape(poly);
		if ( type != Body.e_staticType ) {
			o.body.setMassFromShapes();
			o.body.m_type = type;
		}
	}

	/**
	 * Ignores toDraw. With [A,B,C], it returns A and leaves [B,C,A], so three shots in a row reuse
	 * the oldest bullet. The returned bullet is reset before use.
	 */
	public Bullet getFreeBullet( ) {

		Bullet s = bullets[0];
		for ( int j = 0; j < bullets.length - 1; j++ ) {
			bullets[j] = bullets[j + 1];
		}
		bullets[bullets.length - 1] = s;
		s.reset();
		return s;
	}
	
	
	/**
	 * Takes the first slot whose toDraw is false and shifts the later ones left to put it at the
	 * end. For example, [A used, B free, C] returns B and leaves [A,C,B]. The front therefore
	 * holds the slots handed out longest ago, and when none is free, slot 0 (the oldest) is
	 * reused.
	 */
	public DynamicRect getFreeDynamicRect( ) {

		DynamicRect s = null;
		for ( int i = 0; i < dynamic_rect.length; i++ ) {
			if ( !dynamic_rect[i].toDraw ) {
				s = dynamic_rect[i];
				// setting s as the last element
				for ( int j = i; j < dynamic_rect.length - 1; j++ ) {
					dynamic_rect[j] = dynamic_rect[j + 1];
				}
				dynamic_rect[dynamic_rect.length - 1] = s;
				break;
			}
		}
		if ( s == null ) {
			s = dynamic_rect[0];
			// setting s as the last element
			for ( int j = 0; j < dynamic_rect.length - 1; j++ ) {
				dynamic_rect[j] = dynamic_rect[j + 1];
			}
			dynamic_rect[dynamic_rect.length - 1] = s;
		}
		s.reset();
		return s;
	}
	
	/**
	 * Same free-or-oldest rotation as getFreeDynamicRect, applied to the circle pool.
	 */
	public DynamicCircle getFreeDynamicCircle( ) {

		DynamicCircle s = null;
		for ( int i = 0; i < dynamic_circle.length; i++ ) {
			if ( !dynamic_circle[i].toDraw ) {
				s = dynamic_circle[i];
				// setting s as the last element
				for ( int j = i; j < dynamic_circle.length - 1; j++ ) {
					dynamic_circle[j] = dynamic_circle[j + 1];
				}
				dynamic_circle[dynamic_circle.length - 1] = s;
				break;
			}
		}
		if ( s == null ) {
			s = dynamic_circle[0];
			// setting s as the last element
			for ( int j = 0; j < dynamic_circle.length - 1; j++ ) {
				dynamic_circle[j] = dynamic_circle[j + 1];
			}
			dynamic_circle[dynamic_circle.length - 1] = s;
		}
		s.reset();
		return s;
	}
	
	/**
	 * Same free-or-oldest rotation, applied to the static triangle pool.
	 */
	public StaticTriangle getFreeStaticTriangle( ) {

		StaticTriangle s = null;
		for ( int i = 0; i < static_triangle.length; i++ ) {
			if ( !static_triangle[i].toDraw ) {
				s = static_triangle[i];
				// setting s as the last element
				for ( int j = i; j < static_triangle.length - 1; j++ ) {
					static_triangle[j] = static_triangle[j + 1];
				}
				static_triangle[static_triangle.length - 1] = s;
				break;
			}
		}
		if ( s == null ) {
			s = static_triangle[0];
			// setting s as the last element
			for ( int j = 0; j < static_triangle.length - 1; j++ ) {
				static_triangle[j] = static_triangle[j + 1];
			}
			static_triangle[static_triangle.length - 1] = s;
		}
		s.reset();
		return s;
	}

	/**
	 * Same free-or-oldest rotation, applied to the static rectangle pool.
	 */
	public StaticRect getFreeStaticRect( ) {

		StaticRect s = null;
		for ( int i = 0; i < static_rect.length; i++ ) {
			if ( !static_rect[i].toDraw ) {
				s = static_rect[i];
				// setting s as the last element
				for ( int j = i; j < static_rect.length - 1; j++ ) {
					static_rect[j] = static_rect[j + 1];
				}
				static_rect[static_rect.length - 1] = s;
				break;
			}
		}
		if ( s == null ) {
			s = static_rect[0];
			// setting s as the last element
			for ( int j = 0; j < static_rect.length - 1; j++ ) {
				static_rect[j] = static_rect[j + 1];
			}
			static_rect[static_rect.length - 1] = s;
		}
		s.reset();
		return s;
	}
	
	/**
	 * Same free-or-oldest rotation, applied to the target pool; the target returned is always
	 * reset.
	 */
	public Target getFreeTarget( ) {

		Target s = null;
		for ( int i = 0; i < targetObjs.length; i++ ) {
			if ( !targetObjs[i].toDraw ) {
				s = targetObjs[i];
				// setting s as the last element
				for ( int j = i; j < targetObjs.length - 1; j++ ) {
					targetObjs[j] = targetObjs[j + 1];
				}
				targetObjs[targetObjs.length - 1] = s;
				break;
			}
		}
		if ( s == null ) {
			s = targetObjs[0];
			// setting s as the last element
			for ( int j = 0; j < targetObjs.length - 1; j++ ) {
				targetObjs[j] = targetObjs[j + 1];
			}
			targetObjs[targetObjs.length - 1] = s;
		}
		s.reset();
		return s;
	}

	
	/**
	 * Steps the physics before the object updates, so each object reads the positions from this
	 * step.
	 */
	public void updateWorld( ) {
		updatePhysics();
		int i = 0;
		for ( i = 0; i < bullets.length; i++ ) {
			bullets[i].update();
		}
		for ( i = 0; i < targetObjs.length; i++ ) {
			targetObjs[i].update();
		}
		for ( i = 0; i < dynamic_circle.length; i++ ) {
			dynamic_circle[i].update();
		}
		for ( i = 0; i < dynamic_rect.length; i++ ) {
			dynamic_rect[i].update();
		}
		// Static objects only need one update after a reset, so they are skipped on later frames
		// until firstTimeStaticObj is set again.
		if ( firstTimeStaticObj ) {
			for ( i = 0; i < static_rect.length; i++ ) {
				static_rect[i].update();
			}
			for ( i = 0; i < static_triangle.length; i++ ) {
				static_triangle[i].update();
			}
			firstTimeStaticObj = false;
		}
		// Returns to the EXPLORING state, clears bullet focus, then calls
		// DrawInputHandler.initFionda and ScreenHandler.goToFionda, all on this one frame.
		if(fireAgainNow) {
			GameHandler.mCurrGameState = GameHandler.EXPLORING;
			resetBulletFocus();
			DrawInputHandler.initFionda();
			ScreenHandler.goToFionda();
			fireAgainNow = false;
		}
	}

	/**
	 * Does nothing while GameHandler.enableWorldUpdate is false. After the first step that does
	 * run, every non-bullet body is put to sleep once.
	 */
	private void updatePhysics( ) {
		if ( GameHandler.enableWorldUpdate ) {
			world.step(timeStep, iterations);
			if ( firstTime ) {
				this.setAllSleep();
				firstTime = false;
			}
		}
	}

	/**
	 * Resets every pool except the static ones and leaves firstTimeStaticObj alone, so the static
	 * scenery is kept.
	 */
	public void resetWorld( ) {
		int i = 0;
		for ( i = 0; i < bullets.length; i++ ) {
			bullets[i].reset();
		}
		for ( i = 0; i < targetObjs.length; i++ ) {
			targetObjs[i].reset();
		}
		for ( i = 0; i < dynamic_circle.length; i++ ) {
			dynamic_circle[i].reset();
		}
		for ( i = 0; i < dynamic_rect.length; i++ ) {
			dynamic_rect[i].reset();
		}
	}
	
	/**
	 * Resets all six pools and sets firstTimeStaticObj, so the next updateWorld updates the static
	 * objects again.
	 */
	public void resetEvenStaticObjects( ) {
		int i = 0;
		for ( i = 0; i < bullets.length; i++ ) {
			bullets[i].reset();
		}
		for ( i = 0; i < targetObjs.length; i++ ) {
			targetObjs[i].reset();
		}
		for ( i = 0; i < dynamic_circle.length; i++ ) {
			dynamic_circle[i].reset();
		}
		for ( i = 0; i < dynamic_rect.length; i++ ) {
			dynamic_rect[i].reset();
		}
		for ( i = 0; i < static_rect.length; i++ ) {
			static_rect[i].reset();
		}
		for ( i = 0; i < static_triangle.length; i++ ) {
			static_triangle[i].reset();
		}
		firstTimeStaticObj = true;
	}

	public void resetBulletFocus( ) {
		for ( int i = 0; i < bullets.length; i++ ) {
			bullets[i].hasFocus = false;
		}
	}

	/**
	 * Meters to pixels at 20 per meter; for example, 2 becomes 40.
	 */
	public static float dimToScreen(float dim) {
		return dim * REL_METER_PIXEL;
	}

	public static float dimToPhysics(float dim) {
		return dim / REL_METER_PIXEL;
	}

	/**
	 * Changes the given vector in place and returns that same object. With surfaceHeight 480, the
	 * physics point (1,2) becomes the pixel point (20,440).
	 */
	public static Vec2 toScreen(Vec2 pos) {
		pos.x *= GameWorld.REL_METER_PIXEL;
		pos.y = GameInfo.surfaceHeight - pos.y * GameWorld.REL_METER_PIXEL;
		return pos;
	}

	/**
	 * The exact inverse of toScreen, returning a new vector: the pixel point (20,440) gives (1,2)
	 * when surfaceHeight is 480.
	 */
	public static Vec2 toPhysicWorld(float x, float y) {
		Vec2 pos = new Vec2();
		pos.x = x / GameWorld.REL_METER_PIXEL;
		pos.y = (GameInfo.surfaceHeight - y) / GameWorld.REL_METER_PIXEL;
		return pos;
	}

	/**
	 * A circle with no body never counts as out. Circles are tested with circle_radius_ph, and
	 * polygons with their vertex arrays as stored. Any other shape type returns false.
	 */
	public boolean checkIfOutOfTheScreen(AbstractWorldObject o) {

		boolean res = false;
		if ( o.shapeType == AbstractWorldObject.CIRCLE ) {
			CircleObject obj = (CircleObject) o;
			if ( o.body == null ) {
				res = false;
			}
			else {
				res = checkIfCircleOutOfTheScreen(obj.circle_center, obj.circle_radius_ph);
			}
		}
		else if ( o.shapeType == AbstractWorldObject.RECTANGLE ) {
			RectObject obj = (RectObject) o;
			res = checkIfPolygonOutOfTheScreen(obj.rect);
		}
		else if ( o.shapeType == AbstractWorldObject.TRIANGLE ) {
			TriangleObject obj = (TriangleObject) o;
			res = checkIfPolygonOutOfTheScreen(obj.triangle);
		}

		return res;
	}

	/**
	 * True only when every vertex is past some bound, and different vertices may pass different
	 * bounds. An empty array gives 0 == 0, which is true.
	 */
	public static boolean checkIfPolygonOutOfTheScreen(Vec2[] vertices) {

		Vec2 pos;
		int count = 0;
		for ( int i = 0; i < vertices.length; i++ ) {
			pos = vertices[i];
			if ( pos.x < GameWorld.CONST_OUT_OF_SCREEN_LEFT || pos.x > GameWorld.CONST_OUT_OF_SCREEN_RIGHT || pos.y < GameWorld.CONST_OUT_OF_SCREEN_DOWN || pos.y > GameWorld.CONST_OUT_OF_SCREEN_UP ) {
				count++;
			}
		}

		return count == vertices.length;
	}

	/**
	 * True when the square of half-size max_length around v lies wholly past a single bound.
	 */
	public static boolean checkIfRectOutOfTheScreen(Vec2 v, int max_length) {

		return 
		(( v.x + max_length < GameWorld.CONST_OUT_OF_SCREEN_LEFT ) || 
				(v.x - max_length > GameWorld.CONST_OUT_OF_SCREEN_RIGHT ) || 
				(v.y + max_length < GameWorld.CONST_OUT_OF_SCREEN_DOWN) || 
				(v.y - max_length > GameWorld.CONST_OUT_OF_SCREEN_UP));
	}

	/**
	 * The left, right and down tests come first. A circle that is both too high and past the left
	 * edge therefore returns true without sending the message.
	 */
	public static boolean checkIfCircleOutOfTheScreen(Vec2 pos, float radius) {

		boolean res = false;

		if ( ( pos.x  + radius < GameWorld.CONST_OUT_OF_SCREEN_LEFT ) || 
				(	pos.x - radius > GameWorld.CONST_OUT_OF_SCREEN_RIGHT ) || 
				(	pos.y + radius < GameWorld.CONST_OUT_OF_SCREEN_DOWN) )
		{
			res = true;
		}
		// if the ball Goes too High give an error!
		else if ( pos.y - radius > GameWorld.CONST_OUT_OF_SCREEN_UP ) {
			// Sends message 0 on every call that finds the circle too high, not just the first
			// time.
			Game.tooHighErrorHandler.sendEmptyMessage(0);
			res = true;
		}

		return res;
	}

	/**
	 * Walks the target's contact edges and compares the other body with each bullet's body. A
	 * bullet whose body is null never matches, because equals with null gives false. o.body itself
	 * must not be null.
	 */
	public boolean checkToTargetTouched(Target o) {

		for ( ContactEdge c = o.body.m_contactList; c != null; c = c.next ) {
			for ( int i = 0; i < bullets.length; i++ ) {
				Bullet b = bullets[i];
				if ( c.other != null ) {
					if ( c.other.equals(b.body) ) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Finished when no pooled target has toDraw set; with every target slot unused, the result is
	 * true.
	 */
	public boolean checkLevelFinishedConditions( ) {

		boolean finished = true;

		for ( int i = 0; i < targetObjs.length; i++ ) {
			if ( targetObjs[i].toDraw ) {
				finished = false;
				break;
			}
		}

		return finished;
	}
	
	/**
	 * Assigns e_sleepFlag instead of OR-ing it in, so each body is left with only that flag bit.
	 * Bullets are not touched, and slots without a body are skipped.
	 */
	public void setAllSleep() {
		int i = 0;
		for ( i = 0; i < targetObjs.length; i++ ) {
			if(targetObjs[i].body != null) {
				targetObjs[i].body.m_flags = Body.e_sleepFlag;
			}
				
		}
		for ( i = 0; i < dynamic_circle.length; i++ ) {
			if(dynamic_circle[i].body != null) {
				dynamic_circle[i].body.m_flags = Body.e_sleepFlag;
			}
		}
		for ( i = 0; i < dynamic_rect.length; i++ ) {
			if(dynamic_rect[i].body != null) {
				dynamic_rect[i].body.m_flags = Body.e_sleepFlag;
			}
		}
		for ( i = 0; i < static_rect.length; i++ ) {
			if(static_rect[i].body != null) {
				static_rect[i].body.m_flags = Body.e_sleepFlag;
			}
		}
		for ( i = 0; i < static_triangle.length; i++ ) {
			if(static_triangle[i].body != null) {
				static_triangle[i].body.m_flags = Body.e_sleepFlag;
			}
		}
	}
	
	/**
	 * The next getInstance builds a new world and new pools. Static fields such as firstTime and
	 * the constants keep their current values.
	 */
	public static void resetInstance() {
		instance = null;
	}

}
