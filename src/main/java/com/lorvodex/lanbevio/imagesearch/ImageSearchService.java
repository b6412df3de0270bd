/*
 * A Retrofit service for a GET request that finds notes by image. It sends note id, file id,
 * cursor, page size and anchor id as query parameters and returns an RxJava Observable of
 * ImageSearchBean. The nested helper fills in defaults for omitted arguments.
 */
package com.lorvodex.lanbevio.imagesearch;

import lanbevio.search.model.ImageSearchBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ImageSearchService {

    public static final class ImageSearchDefaults {
        // Each set bit in mask replaces the matching argument with its default value.
        public static Observable imageSearch$default(ImageSearchService service, String noteId, String fileId, String cursor, int size, String anchorId, int mask, Object superCall) {
            if (superCall == null) {
                if ((mask & 4) != 0) {
                    cursor = "";
                }
                if ((mask & 8) != 0) {
                    size = 20;
                }
                if ((mask & 16) != 0) {
                    anchorId = "";
                }
                return service.imageSearch(noteId, fileId, cursor, size, anchorId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: imageSearch");
        }
    }

    @GET("/api/sns/v2/note/get_note_by_image")
    Observable<ImageSearchBean> imageSearch(@Query("note_id") String noteId, @Query("file_id") String fileId, @Query("cursor") String cursor, @Query("size") int size, @Query("anchor_id") String anchorId);
}
