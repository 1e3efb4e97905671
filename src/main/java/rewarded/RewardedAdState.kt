package rewarded

/**
 * Which watch-video button design the premium dialog shows (remote config rewardedVideoDesignBtn 1, 2,
 * other): the watch-ad button, the free button, or the free status with its text.
 */
sealed class RewardedAdState

/**
 * A single shared instance per state, so states compare by identity.
 */
object RewardedAdLoading : RewardedAdState()

object RewardedAdLoaded : RewardedAdState()

object RewardedAdFailed : RewardedAdState()
