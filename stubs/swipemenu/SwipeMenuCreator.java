// Stand-in for the SwipeMenuListView library's SwipeMenuCreator: fills the swipe menu of a row of one view type.
package swipemenu;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
