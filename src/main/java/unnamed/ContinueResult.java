/*
 * A tagged result whose kind records which constructor built it and whose flag holds one yes or no
 * answer. It serves as an extractor result and as a remote call that hands flag to a location
 * client and then completes a task. For kind 3, the flag comes from reading a unit's leading
 * header bits.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.container.ObuParser;

import java.nio.ByteBuffer;

public final class ContinueResult implements ExtractorResult, RemoteCall {
   public static final ContinueResult TRUE_RESULT = new ContinueResult(true, 0);
   public static final ContinueResult FALSE_RESULT = new ContinueResult(false, 0);
   /**
    * Set by the int argument, 1 with no arguments, 2 with a delegate, and 3 for a parsed unit.
    */
   public final int kind;
   public boolean flag;

   public ContinueResult(boolean flag, int kind) {
      this.kind = kind;
      this.flag = flag;
   }

   /**
    * The delegate is not stored.
    */
   public ContinueResult(boolean flag, MultiRoleDelegate delegate) {
      this.kind = 2;
      this.flag = flag;
   }

   // Reads the leading header bits of the unit to derive the flag.
   public ContinueResult(ObuParser.SequenceHeader header, ObuParser.Obu unit) throws NotYetImplementedException {
      this.kind = 3;
      int type = unit.type;
      ByteBuffer data = unit.payload;
      boolean typeMatches;
      // Only unit types 3 and 6 pass the check below.
      if (type != 6 && type != 3) {
         typeMatches = false;
      } else {
         typeMatches = true;
      }

      Assertions.checkArgument(typeMatches);
      // Copies at most 4 bytes through a read-only view that has its own position, so the
      // payload's position stays put.
      int length = Math.min(4, data.remaining());
      byte[] leading = new byte[length];
      data.asReadOnlyBuffer().get(leading);
      ParsableBitArray bits = new ParsableBitArray(leading, length);
      // A reduced still picture header, decoder model info or frame ids, a missing screen content
      // tools flag, or a missing integer mv flag when that bit is present each abort with
      // NotYetImplementedException instead of continuing.
      if (!header.reducedStillPictureHeader) {
         // A set first bit gives flag false. Otherwise two mode bits and a visible bit follow, and
         // a clear visible bit gives true.
         if (bits.readBit()) {
            this.flag = false;
         } else {
            int mode = bits.readBits(2);
            boolean visible = bits.readBit();
            if (header.decoderModelInfoPresentFlag) {
               throw new NotYetImplementedException();
            }

            if (!visible) {
               this.flag = true;
            } else {
               boolean modeFlag;
               // Only modes 1 and 2 read modeFlag from the stream; modes 0 and 3 take true.
               if (mode != 3 && mode != 0) {
                  modeFlag = bits.readBit();
               } else {
                  modeFlag = true;
               }

               bits.skipBit();
               if (!header.seqForceScreenContentTools) {
                  throw new NotYetImplementedException();
               }

               if (bits.readBit()) {
                  if (!header.seqForceIntegerMv) {
                     throw new NotYetImplementedException();
                  }

                  bits.skipBit();
               }

               if (header.frameIdNumbersPresentFlag) {
                  throw new NotYetImplementedException();
               } else {
                  if (mode != 3) {
                     bits.skipBit();
                  }

                  bits.skipBits(header.orderHintBits);
                  if (mode != 2 && mode != 0 && !modeFlag) {
                     bits.skipBits(3);
                  }

                  // Modes 1 and 2 read 8 bits, while 0 and 3 use 255. So a visible mode 0 unit
                  // gives true, and a mode 2 unit with 0 in those bits gives false.
                  int value = mode != 3 && mode != 0 ? bits.readBits(8) : 255;
                  boolean notZero = false;
                  if (value != 0) {
                     notZero = true;
                  }

                  this.flag = notZero;
               }
            }
         }
      } else {
         throw new NotYetImplementedException();
      }
   }

   public ContinueResult() {
      this.kind = 1;
   }

   /**
    * Hands flag to zzI and only then completes the task with null, so a RemoteException from zzI
    * leaves the task unset here.
    */
   @Override
   public final void accept(Object client, Object completion) throws RemoteException {
      boolean flag = this.flag;
      zzaz locationClient = (zzaz)client;
      TaskCompletionSource source = (TaskCompletionSource)completion;
      locationClient.zzI(flag);
      source.setResult(null);
   }

   @Override
   public final String toString() {
      // Only kind 0 has custom text, and it uses the inverted flag: TRUE_RESULT shows
      // expected=false.
      int kind = this.kind;
      if (kind == 0) {
         return AppUtils2.appendAndGet(new StringBuilder("IncorrectFragmentation{expected="), this.flag ^ true, "}");
      } else {
         return super.toString();
      }
   }
}
