package storage2

enum class SortOrder {
    ASC,
    DESC,
}
