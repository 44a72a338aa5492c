/*
 * Maps a level number to a new instance of the class holding that level's layout, so callers can
 * build any of the numbered levels through one call. Numbers 1 to 100 each select the class with
 * the same four-digit suffix. Every other value also yields the last level.
 */
package amep.games.steelshootfull.level;

public class LevelCreator {
    /**
     * Equals the highest number with its own branch in getLevel, so a caller counting levels from
     * 1 up to this value reaches every distinct level class. Adding a level class means raising
     * this and adding a branch, or the new level can never be reached this way.
     */
    public static final int TOTAL_LEVELS = 100;

    /**
     * Builds a new Level object on each call, so no state carries over between two calls, even for
     * the same number. The level's fields stay unset until the caller runs its initialization and
     * reset methods. For example, getLevel(42) returns a fresh Level_0042, and getLevel(100)
     * returns a fresh Level_0100.
     */
    public static Level getLevel(int numLevel) {
        Level level;
        // Tests the number against each value from 1 up in turn, so a match on a high number is
        // found only after every smaller value has been tried. The number is used exactly as
        // passed; nothing shifts it to start from zero.
        if(numLevel==1)
            level = new Level_0001();
        else if(numLevel==2)
            level = new Level_0002();
        else if(numLevel==3)
            level = new Level_0003();
        else if(numLevel==4)
            level = new Level_0004();
        else if(numLevel==5)
            level = new Level_0005();
        else if(numLevel==6)
            level = new Level_0006();
        else if(numLevel==7)
            level = new Level_0007();
        else if(numLevel==8)
            level = new Level_0008();
        else if(numLevel==9)
            level = new Level_0009();
        else if(numLevel==10)
            level = new Level_0010();
        else if(numLevel==11)
            level = new Level_0011();
        else if(numLevel==12)
            level = new Level_0012();
        else if(numLevel==13)
            level = new Level_0013();
        else if(numLevel==14)
            level = new Level_0014();
        else if(numLevel==15)
            level = new Level_0015();
        else if(numLevel==16)
            level = new Level_0016();
        else if(numLevel==17)
            level = new Level_0017();
        else if(numLevel==18)
            level = new Level_0018();
        else if(numLevel==19)
            level = new Level_0019();
        else if(numLevel==20)
            level = new Level_0020();
        else if(numLevel==21)
            level = new Level_0021();
        else if(numLevel==22)
            level = new Level_0022();
        else if(numLevel==23)
            level = new Level_0023();
        else if(numLevel==24)
            level = new Level_0024();
        else if(numLevel==25)
            level = new Level_0025();
        else if(numLevel==26)
            level = new Level_0026();
        else if(numLevel==27)
            level = new Level_0027();
        else if(numLevel==28)
            level = new Level_0028();
        else if(numLevel==29)
            level = new Level_0029();
        else if(numLevel==30)
            level = new Level_0030();
        else if(numLevel==31)
            level = new Level_0031();
        else if(numLevel==32)
            level = new Level_0032();
        else if(numLevel==33)
            level = new Level_0033();
        else if(numLevel==34)
            level = new Level_0034();
        else if(numLevel==35)
            level = new Level_0035();
        else if(numLevel==36)
            level = new Level_0036();
        else if(numLevel==37)
            level = new Level_0037();
        else if(numLevel==38)
            level = new Level_0038();
        else if(numLevel==39)
            level = new Level_0039();
        else if(numLevel==40)
            level = new Level_0040();
        else if(numLevel==41)
            level = new Level_0041();
        else if(numLevel==42)
            level = new Level_0042();
        else if(numLevel==43)
            level = new Level_0043();
        else if(numLevel==44)
            level = new Level_0044();
        else if(numLevel==45)
            level = new Level_0045();
        else if(numLevel==46)
            level = new Level_0046();
        else if(numLevel==47)
            level = new Level_0047();
        else if(numLevel==48)
            level = new Level_0048();
        else if(numLevel==49)
            level = new Level_0049();
        else if(numLevel==50)
            level = new Level_0050();
        else if(numLevel==51)
            level = new Level_0051();
        else if(numLevel==52)
            level = new Level_0052();
        else if(numLevel==53)
            level = new Level_0053();
        else if(numLevel==54)
            level = new Level_0054();
        else if(numLevel==55)
            level = new Level_0055();
        else if(numLevel==56)
            level = new Level_0056();
        else if(numLevel==57)
            level = new Level_0057();
        else if(numLevel==58)
            level = new Level_0058();
        else if(numLevel==59)
            level = new Level_0059();
        else if(numLevel==60)
            level = new Level_0060();
        else if(numLevel==61)
            level = new Level_0061();
        else if(numLevel==62)
            level = new Level_0062();
        else if(numLevel==63)
            level = new Level_0063();
        else if(numLevel==64)
            level = new Level_0064();
        else if(numLevel==65)
            level = new Level_0065();
        else if(numLevel==66)
            level = new Level_0066();
        else if(numLevel==67)
            level = new Level_0067();
        else if(numLevel==68)
            level = new Level_0068();
        else if(numLevel==69)
            level = new Level_0069();
        else if(numLevel==70)
            level = new Level_0070();
        else if(numLevel==71)
            level = new Level_0071();
        else if(numLevel==72)
            level = new Level_0072();
        else if(numLevel==73)
            level = new Level_0073();
        else if(numLevel==74)
            level = new Level_0074();
        else if(numLevel==75)
            level = new Level_0075();
        else if(numLevel==76)
            level = new Level_0076();
        else if(numLevel==77)
            level = new Level_0077();
        else if(numLevel==78)
            level = new Level_0078();
        else if(numLevel==79)
            level = new Level_0079();
        else if(numLevel==80)
            level = new Level_0080();
        else if(numLevel==81)
            level = new Level_0081();
        else if(numLevel==82)
            level = new Level_0082();
        else if(numLevel==83)
            level = new Level_0083();
        else if(numLevel==84)
            level = new Level_0084();
        else if(numLevel==85)
            level = new Level_0085();
        else if(numLevel==86)
            level = new Level_0086();
        else if(numLevel==87)
            level = new Level_0087();
        else if(numLevel==88)
            level = new Level_0088();
        else if(numLevel==89)
            level = new Level_0089();
        else if(numLevel==90)
            level = new Level_0090();
        else if(numLevel==91)
            level = new Level_0091();
        else if(numLevel==92)
            level = new Level_0092();
        else if(numLevel==93)
            level = new Level_0093();
        else if(numLevel==94)
            level = new Level_0094();
        else if(numLevel==95)
            level = new Level_0095();
        else if(numLevel==96)
            level = new Level_0096();
        else if(numLevel==97)
            level = new Level_0097();
        else if(numLevel==98)
            level = new Level_0098();
        else if(numLevel==99)
            level = new Level_0099();
        else if(numLevel==100)
            level = new Level_0100();
        else
            level = new Level_0100();

        // The number is never rejected. 0, negative numbers and anything above TOTAL_LEVELS reach
        // the final else and get a Level_0100. So getLevel(0) and getLevel(101) both return the
        // same kind of level as getLevel(100), and the result is never null.
        return level;
    }
}
