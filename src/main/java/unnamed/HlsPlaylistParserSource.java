package unnamed;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

/**
 * Supplies HLS playlist parsers: one for any playlist, or one for the media playlists of a
 * multivariant playlist that keeps what the previous media playlist held.
 */
public interface HlsPlaylistParserSource
{
    ParsingLoadable.Parser createPlaylistParser();

    ParsingLoadable.Parser createPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist);
}
