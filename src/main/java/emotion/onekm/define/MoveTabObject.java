/*
 * Plain mutable holder for a main tab index, sub tab, and content id.
 */
package emotion.onekm.define;

public class MoveTabObject {
	public int mainTab = -1;
	public String subTab = "";
	public String contentsId = "";
}
