/*
 * Routes LiveData changes to a fragment by code. Code 0 copies a non-null Boolean into the
 * LoadingWallpaperFragment's shimmerEnabled. Code 1 casts the value to Boolean, calls
 * Logger.info() and casts the fragment to WallpaperCategoriesFragment. Any other code casts the
 * value to Boolean and the fragment to WllpSearchFragment.
 */
package wallpapers.ui.callbacks

import com.landetor.wallpapers.ui.fragments.LoadingWallpaperFragment
import com.landetor.wallpapers.ui.fragments.WallpaperCategoriesFragment
import com.landetor.wallpapers.ui.fragments.WllpSearchFragment
import androidx.lifecycle.Observer
import base.BaseFragment
import logging.Logger

class FragmentLiveDataObserver : Observer<Any?>{

    val fragment: BaseFragment<*, *>
    val fragmentOberverCode:Int

    constructor(fragment: BaseFragment<*, *>, code: Int) {
        this.fragment = fragment
        this.fragmentOberverCode = code
    }

    override fun onChanged(t: Any?) {
        when (fragmentOberverCode) {
            0 -> {
                t as Boolean?
                fragment as LoadingWallpaperFragment
                // A null value leaves shimmerEnabled as it was.
                if (t != null) fragment.shimmerEnabled = t

            }
            1 -> {
                val t = t as Boolean
                Logger.info()
                t
                fragment as WallpaperCategoriesFragment
            }

            else -> {
                t as Boolean
                fragment as WllpSearchFragment
            }
        }

    }
}
