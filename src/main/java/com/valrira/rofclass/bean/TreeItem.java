/*
 * Nodes link both ways, children through childrenList and the parent through parentBean, but each
 * setter updates only its own side, so a caller must set both to keep them consistent. itemType,
 * parent, level and id are fixed by the constructor; expand, data, visibleDefault and the links
 * can change later.
 */
package com.valrira.rofclass.bean;

import java.util.List;

/** A row of a two-level list; children with visibleDefault are shown while the parent is collapsed. */
public class TreeItem<T> {
    private int itemType;
    private boolean expand;
    private boolean parent;
    private int level;
    private String id;
    private T data;
    private TreeItem<T> parentBean;
    /**
     * false by default until setVisibleDefault is called.
     */
    private boolean visibleDefault;
    /**
     * null until setChildrenList is called, so a leaf may hold null rather than an empty list.
     */
    private List<TreeItem<T>> childrenList;

    public TreeItem(int itemType, boolean expand, boolean parent, int level, String id) {
        this.itemType = itemType;
        this.expand = expand;
        this.parent = parent;
        this.level = level;
        this.id = id;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isParent() {
        return parent;
    }

    public int getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public TreeItem<T> getParentBean() {
        return parentBean;
    }

    public void setParentBean(TreeItem<T> parentBean) {
        this.parentBean = parentBean;
    }

    public boolean isVisibleDefault() {
        return visibleDefault;
    }

    public void setVisibleDefault(boolean visibleDefault) {
        this.visibleDefault = visibleDefault;
    }

    public List<TreeItem<T>> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<TreeItem<T>> childrenList) {
        this.childrenList = childrenList;
    }
}
