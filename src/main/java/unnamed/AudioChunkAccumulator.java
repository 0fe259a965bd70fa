/*
 * Merges consecutive source buffers into this one and refuses a new source once maxChunks is
 * reached or the bytes would pass 3072000. The first source after a reset sets the start time and
 * flag 1, lastTimestampUs follows the latest source, and zzb clears the count.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdi;
import com.google.android.gms.internal.ads.zzhd;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AudioChunkAccumulator extends zzhd
{
	public long lastTimestampUs;
	public int chunkCount;
	public int maxChunks;

	public AudioChunkAccumulator(int bufferReplacement, int initialCapacity)
	{
		super(bufferReplacement, initialCapacity);
	}

	public final boolean appendFrom(zzhd source)
	{
		zzdi.zzd(!source.zzd(1073741824));
		zzdi.zzd(!source.zzd(268435456));
		zzdi.zzd(!source.zzd(4));

		if (this.hasChunks())
		{
			if (chunkCount >= maxChunks)
				return false;

			Buffer sourceBufferObj = source.zzc;
			if (sourceBufferObj != null)
			{
				Buffer target = this.zzc;
				if (target != null)
				{
					int targetPos = target.position();
					// E.g. 3000000 bytes already written plus 100000 remaining gives 3100000, so
					// the source is refused.
					if (sourceBufferObj.remaining() + targetPos > 3072000)
						return false;
				}
			}
		}

		// The test reads the count before incrementing it, so only the first source after a reset
		// copies its time and flag 1.
		if (chunkCount++ == 0)
		{
			this.zze = source.zze;
			boolean keyFrame = source.zzd(1);
			if (keyFrame)
			{
				this.zzc(1);
			}
		}

		ByteBuffer chunkData = source.zzc;
		if (chunkData != null)
		{
			this.zzi(chunkData.remaining());
			this.zzc.put(chunkData);
		}

		lastTimestampUs = source.zze;
		return true;
	}

	public final boolean hasChunks()
	{
		return chunkCount > 0;
	}

	@Override
	public final void zzb()
	{
		super.zzb();
		chunkCount = 0;
	}
}
