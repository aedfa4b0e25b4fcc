/*
 * Returns the shared MagicMoveTap, running its context initializer only on first use.
 */
package com.taldevo.magic_move

import android.content.Context

class MagicMoveClientBuilder {
    fun getInstance(context: Context): MagicMoveTap {
        return if (MagicMoveTap.isInitialized) MagicMoveTap
        else MagicMoveTap(context)
    }
}
