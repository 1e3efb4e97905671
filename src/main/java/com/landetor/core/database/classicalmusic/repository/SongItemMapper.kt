package com.landetor.core.database.classicalmusic.repository

import com.landetor.core.database.classicalmusic.relations.SongFullData
import com.landetor.core.ui.model.classicalmusic.data.SongItem
import mappers.SongListMapper

/** The song list mapping as a function, for `LiveData.map` (`app.data.UiLambda` kind 24). */
object SongItemMapper : (List<SongFullData>) -> List<SongItem> {
    /**
     * A fresh SongListMapper is made on each call, so this object keeps no state between updates.
     */
    override fun invoke(list: List<SongFullData>): List<SongItem> = SongListMapper().map(list)
}
