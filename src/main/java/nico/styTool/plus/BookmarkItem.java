package nico.styTool.plus;

/**
 * One entry of the search history.
 */
class BookmarkItem {

    final String query;

    BookmarkItem(String query) {
        this.query = query;
    }

    @Override
    public String toString() {
        return query;
    }
}
