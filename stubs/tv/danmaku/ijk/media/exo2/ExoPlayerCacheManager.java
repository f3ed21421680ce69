// Stand-in for GSYVideoPlayer's exo2 ExoPlayerCacheManager. No disk cache is kept here: videos play
// straight from their URL through Exo2PlayerManager.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
