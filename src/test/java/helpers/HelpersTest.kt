package helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.landetor.common.ui.livedata.SingleLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    private fun resumedOwner() = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /** A one-shot event reaches one observer once; a later observer and a re-delivery see nothing. */
    @Test
    fun singleLiveDataDeliversEachValueOnce() {
        val event = SingleLiveData<String>()
        val first = mutableListOf<String?>()
        val late = mutableListOf<String?>()
        event.observe(resumedOwner()) { first.add(it) }
        event.i("open")
        event.observe(resumedOwner()) { late.add(it) }
        assertEquals(listOf("open"), first)
        assertEquals(emptyList<String?>(), late)
        event.i("again")
        assertEquals(2, first.size + late.size)
    }
}
