/*
 * Tracks which media period item the player is on and remembers, for each known item, the timeline
 * it belongs to. findMatchingItem compares items with the player's period uid and ad position
 * through matchesItem. rebuildMapping refreshes timelinesByItem from queue, playingItem,
 * readingItem and currentItem, which callers set on the public fields before calling it.
 */
package media.dispatch;

import collect.ArrayBackedList;
import collect.FrozenList;
import collect.FrozenMap;
import collect.FrozenMapBuilder;
import collect.FrozenMaps;
import collect.ListCursor;

import mediasource.MediaPeriodKey;

import player.MediaTimeline;
import player.PlayerControl;
import player.TimeUnits;
import player.TimelinePeriod;

import support.ObjectChecks;

public final class PlaybackItemResolver {

    public MediaPeriodKey currentItem;
    public MediaPeriodKey playingItem;
    public MediaPeriodKey readingItem;
    public final TimelinePeriod period;
    public FrozenList queue;
    public FrozenMap timelinesByItem;

    public PlaybackItemResolver(TimelinePeriod period) {
        this.period = period;
        ListCursor emptyCursor = FrozenList.EMPTY_CURSOR;
        queue = ArrayBackedList.EMPTY;
        this.timelinesByItem = FrozenMap.EMPTY;
    }

    // Returns the queued item matching the player's current period and ad position,
    // falling back to the given item when the queue is empty.
    public static MediaPeriodKey findMatchingItem(PlayerControl player, FrozenList candidateItems, MediaPeriodKey fallbackItem, TimelinePeriod period) {
        MediaTimeline timeline = player.getTimeline();
        int currentPeriodIndex = player.getPeriodIndex();
        Object currentPeriodUid;
        // An empty timeline leaves the uid null, so no item's period uid can equal it and the
        // result is null.
        if (timeline.isEmpty()) {
            currentPeriodUid = null;
        } else {
            currentPeriodUid = timeline.getPeriodUid(currentPeriodIndex);
        }
        int nextAdGroupIndex;
        // The next ad group is looked up from the content position, converted from ms to µs and
        // shifted by the window offset; for example, 5000 ms with offset 0 asks for the group
        // after 5 000 000 µs. It is -1 while an ad plays.
        if (!player.isPlayingAd() && !timeline.isEmpty()) {
            nextAdGroupIndex = timeline.getPeriod(currentPeriodIndex, period)
                    .getAdGroupIndexAfter(TimeUnits.msToUs(player.getPositionMs()) - period.getWindowOffsetUs());
        } else {
            nextAdGroupIndex = -1;
        }
        for (int i = 0; i < candidateItems.size(); i++) {
            MediaPeriodKey playbackItem = (MediaPeriodKey) candidateItems.get(i);
            if (matchesItem(playbackItem, currentPeriodUid, player.isPlayingAd(), player.getAdGroupIndex(),
                    player.getAdIndexInAdGroup(), nextAdGroupIndex)) {
                return playbackItem;
            }
        }
        // The fallback is tried only when candidateItems is empty, and it must still match; a
        // non-empty list with no match returns null.
        if (candidateItems.isEmpty() && fallbackItem != null && matchesItem(fallbackItem, currentPeriodUid,
                player.isPlayingAd(), player.getAdGroupIndex(), player.getAdIndexInAdGroup(), nextAdGroupIndex)) {
            return fallbackItem;
        }
        return null;
    }

    public static boolean matchesItem(MediaPeriodKey playbackItem, Object currentPeriodUid, boolean isPlayingAd,
            int currentAdGroupIndex, int currentAdIndexInAdGroup, int nextAdGroupIndex) {
        // An item must be in the same period and then either share the ad group and ad index while
        // an ad plays, or, in content, have no ad group (-1) and the same next ad group. Example:
        // not in an ad, an item with adGroupIndex -1 and nextAdGroupIndex 2 matches a player value
        // of 2; with adGroupIndex 0 it does not.
        boolean samePeriod = playbackItem.periodUid.equals(currentPeriodUid);
        boolean matches = false;
        if (!samePeriod) {
            return false;
        }
        int adGroupIndex = playbackItem.adGroupIndex;
        return isPlayingAd && adGroupIndex == currentAdGroupIndex && playbackItem.adIndexInAdGroup == currentAdIndexInAdGroup
                || !isPlayingAd && adGroupIndex == -1 && playbackItem.nextAdGroupIndex == nextAdGroupIndex ? true : matches;
    }

    public final void putItemIntoBuilder(FrozenMapBuilder builder, MediaPeriodKey item, MediaTimeline timeline) {
        if (item == null) {
            return;
        }
        // An item whose period is still in the new timeline maps to that timeline. Otherwise it
        // keeps the timeline stored by the previous rebuild, and without one it is left out of the
        // map.
        if (timeline.indexOfPeriod(item.periodUid) != -1) {
            builder.put(item, timeline);
        } else {
            MediaTimeline storedTimeline = (MediaTimeline) timelinesByItem.get(item);
            if (storedTimeline != null) {
                builder.put(item, storedTimeline);
            }
        }
    }

    // Rebuilds the item-to-timeline map from the queue, or from the playing,
    // reading and current items when the queue is empty.
    public final void rebuildMapping(MediaTimeline timeline) {
        FrozenMapBuilder builder = FrozenMaps.builder();
        if (queue.isEmpty()) {
            putItemIntoBuilder(builder, playingItem, timeline);
            // Skips items equal to one already added, so no item is put twice.
            if (!ObjectChecks.areEqual(readingItem, playingItem)) {
                putItemIntoBuilder(builder, readingItem, timeline);
            }
            if (!ObjectChecks.areEqual(currentItem, playingItem) && !ObjectChecks.areEqual(currentItem, readingItem)) {
                putItemIntoBuilder(builder, currentItem, timeline);
            }
        } else {
            // With a non-empty queue, playingItem and readingItem are mapped only if they are in
            // it.
            for (int i = 0; i < queue.size(); i++) {
                putItemIntoBuilder(builder, (MediaPeriodKey) queue.get(i), timeline);
            }
            if (!queue.contains(currentItem)) {
                putItemIntoBuilder(builder, currentItem, timeline);
            }
        }
        // The map is replaced only here, so every putItemIntoBuilder call above reads the previous
        // map.
        timelinesByItem = builder.build();
    }
}
