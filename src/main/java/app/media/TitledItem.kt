/*
 * Extends MediaItem with a mutable title and a mutable position that defaults to zero.
 */
package app.media

class TitledItem(var position: Int = 0,
                 var title: String) : MediaItem()
