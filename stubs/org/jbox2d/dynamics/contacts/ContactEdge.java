// Stand-in for JBox2D 2.0's ContactEdge: one link of a body's list of touching bodies.
package org.jbox2d.dynamics.contacts;

import org.jbox2d.dynamics.Body;

public class ContactEdge {
	public Body other;
	public ContactEdge next;

	public ContactEdge(Body other, ContactEdge next) {
		this.other = other;
		this.next = next;
	}
}
