package com.landetor.core.exoplayer.foregroundplayer

import android.content.Context
import com.landetor.core.database.classicalmusic.repository.ClassicalMusicRepository

/**
 * The foreground player's music source: where the classical-music songs it plays come from (the
 * repository over the classical music database). The DI graph builds it (ComponentProvider2 case
 * 62); the foreground player service that reads it is not in the tree.
 */
class ClassicalMusicSource(val context: Context, val classicalMusicRepository: ClassicalMusicRepository)
