package app.tabbar

/**
 * A bottom tab: its type (which page it shows), its icon and its title.
 */
class TabItem(val type: String?, val iconRes: Int, val title: String)
