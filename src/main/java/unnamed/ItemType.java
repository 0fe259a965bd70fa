package unnamed;

/**
 * Six item kinds; ordinal() follows declaration order, so reordering changes ordinals.
 */
public enum ItemType {
    
    /**
     * 歌曲
     */
    SONG,
    
    /**
     * 专辑
     */
    ALBUM,
    
    /**
     * 艺术家
     */
    ARTIST,
    
    /**
     * 流派
     */
    GENRE,
    
    /**
     * 播放列表
     */
    PLAYLIST,
    
    /**
     * 文件夹
     */
    FOLDER
}
