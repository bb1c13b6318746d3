package core.ui.list.node.data;

/**
 * A row of the node lists (BaseNodeRecyclerAdapter): each node's type is its own type.
 */
public interface Node<T extends Node<T>> {
}
