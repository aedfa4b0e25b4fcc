package errors

/** An error of the feed, told to the screen's error listener. */
class ErrorStatus(val errorStatus: ErrorMessages.StringKey)
