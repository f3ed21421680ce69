// Stand-in for EasyPhotos' ImageEngine: the image loader the app hands to the album. The system
// picker that stands in for the album draws its own thumbnails, so nothing is asked of it.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
