package storage2

enum class SortType {
    SORT_ABC,
    SORT_LAST_USED,
    SORT_SIZE,
}
