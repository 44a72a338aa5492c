// Stand-in for JBox2D 2.0's FilterData. Every shape of this project shares one positive group, so
// all of them collide; the engine is given no filter.
package org.jbox2d.collision;

public class FilterData {
	public int categoryBits = 0x0001, maskBits = 0xFFFF, groupIndex;
}
