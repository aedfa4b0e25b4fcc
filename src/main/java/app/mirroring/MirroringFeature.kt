/*
 * Pairs a video surface with a stream controller so callers get both mirroring parts from one
 * object.
 */
package app.mirroring

import app.stream.StreamController
import app.stream.VideoSurface

interface MirroringFeature {
    val controller: VideoSurface
    val connection: StreamController
}
