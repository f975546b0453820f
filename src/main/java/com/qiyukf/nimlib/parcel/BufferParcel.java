/*
 * Carries a packet header and body through a Parcel and splits bodies over 128 KiB into several
 * parcels that share one sessionId. The constructors marshal the header with Packer into head and
 * the body into a buffer. split records the total size and returns the original plus header-less
 * views offset in 128 KiB steps. write emits sessionId, head, size and at most 128 KiB of body
 * from the current position. On the receiving side, read caches a first piece in the static
 * sLostPacketMap until pieces with size 0 fill it, so the first piece must arrive before the
 * others.
 */
package com.qiyukf.nimlib.parcel;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.net.protocol.PacketHeader;
import com.qiyukf.nimlib.net.protocol.pack.Packer;
import com.qiyukf.nimlib.net.protocol.pack.Unpacker;
import com.qiyukf.nimlib.net.transport.packet.Packet;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络传输单元
 */
public final class BufferParcel implements Parcelable {

    public int sessionId;  // 标识一次传输，分包后用于把各个分包重新拼合
    private ByteBuffer head;  // 数据包头部
    private ByteBuffer body;  // 数据包body
    private int size;  // body的总大小，分包时记录在首个包中，其余分包为0

    private BufferParcel() {
    }

    public BufferParcel(Request request) {
        sessionId = IdGenerator.next();
        Packer bufferProtocolWriter = new Packer();
        request.getHeader().marshal(bufferProtocolWriter);
        head = bufferProtocolWriter.toByteBuffer();
        Packer bodyPacker = request.packBody();
        // A missing body becomes an empty buffer so that write and split can call remaining()
        // without a null check.
        body = null != bodyPacker ? bodyPacker.toByteBuffer() : ByteBuffer.allocate(0);
    }

    public BufferParcel(Packet packet) {
        sessionId = IdGenerator.next();
        Packer bufferProtocolWriter = new Packer();
        packet.header.marshal(bufferProtocolWriter);
        head = bufferProtocolWriter.toByteBuffer();
        body = null != packet.body ? packet.body.toByteBuffer() : ByteBuffer.allocate(0);
    }

    public static final Creator<BufferParcel> CREATOR = new Creator<BufferParcel>() {
        @Override
        public BufferParcel createFromParcel(Parcel in) {
            BufferParcel packet = BufferParcelHelper.read(in);
            if (null != packet) {
                // A finished body has its position at its end, so flip sets the limit there and
                // rewinds to 0, making the whole body readable; null means pieces are still
                // missing.
                packet.body.flip();
            }
            return packet;
        }

        @Override
        public BufferParcel[] newArray(int size) {
            return new BufferParcel[size];
        }
    };

    /**
     * 分包
     */
    public List<BufferParcel> split() {
        return BufferParcelHelper.split(this);
    }


    public PacketHeader readHeader() {
        if (null != head) {
            PacketHeader coreProtocol = new PacketHeader();
            coreProtocol.unmarshal(new Unpacker(head));
            return coreProtocol;
        } else {
            return null;
        }
    }

    public ByteBuffer getBody() {
        return body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        BufferParcelHelper.write(dest, this);
    }

    private static final class IdGenerator {
        /**
         * Shared by every instance in the process; the first id handed out is 1.
         */
        private static AtomicInteger counter = new AtomicInteger(0);

        public static int next() {
            return counter.incrementAndGet();
        }
    }

    private final static class BufferParcelHelper {

        static BufferParcel read(Parcel in) {
            BufferParcel bufferParcel = new BufferParcel();
            bufferParcel.sessionId = in.readInt();
            int headSize = in.readInt();
            if (headSize > 0) {
                bufferParcel.head = ByteBuffer.wrap(in.createByteArray());
            }

            bufferParcel.size = in.readInt();
            int bodySize = in.readInt();
            if (bodySize > 0) {
                byte[] bytes = in.createByteArray();
                if (bufferParcel.size > 0) {
                    // The whole body fitted in one piece, so the position is moved to the end,
                    // which lets isComplete see position == size.
                    if (bufferParcel.size == bodySize) {
                        bufferParcel.body = ByteBuffer.wrap(bytes);
                        bufferParcel.body.position(bodySize);
                    } else {
                        // 原始数据已被分包，需要合并
                        bufferParcel.body = ByteBuffer.allocate(bufferParcel.size);
                        // After this put the position equals the chunk length, and later pieces
                        // are appended from there.
                        bufferParcel.body.put(bytes);
                    }
                } else {
                    // 未经分包
                    bufferParcel.body = ByteBuffer.wrap(bytes, 0, bodySize);
                }
            } else {
                bufferParcel.body = ByteBuffer.allocate(0);
            }

            if (isComplete(bufferParcel)) {
                return bufferParcel;
            }

            // sLostPacketMap 缓存尚未拼完整的包，后续分包到达时追加到其body中
            if (bufferParcel.size > 0) {
                // First piece of a split body: it is held until the rest arrive, and the caller
                // gets null for now.
                sLostPacketMap.put(bufferParcel.sessionId, bufferParcel);
                return null;
            } else {
                // A continuation piece whose first piece is not cached is dropped, and null is
                // returned.
                BufferParcel lostPacket = sLostPacketMap.get(bufferParcel.sessionId);
                if (null != lostPacket) {
                    // put advances both buffers. Example: a 300 KiB body arrives as 128 KiB, 128
                    // KiB and 44 KiB, so the position goes 131072, 262144, 307200, and at 307200
                    // the body is complete and leaves the cache.
                    lostPacket.body.put(bufferParcel.body);
                    if (isComplete(lostPacket)) {
                        sLostPacketMap.remove(lostPacket.sessionId);
                        return lostPacket;
                    }
                }
            }
            return null;
        }

        // body超过128 * 1024B时进行拆包，拆出的包不带头部，只复制body的引用
        // duplicate() 与原Buffer共享数据，但各自有独立的position和limit
        static List<BufferParcel> split(BufferParcel bufferParcel) {
            bufferParcel.size = bufferParcel.body.remaining();
            // Ceiling division: 307200 bytes gives 2 + 1 = 3 pieces, and an empty body gives
            // (-1)/131072 + 1 = 1, so the list always holds at least the original.
            int count = (bufferParcel.size - 1) / (128 * 1024) + 1;
            List<BufferParcel> rst = new ArrayList<BufferParcel>(count);
            rst.add(bufferParcel);
            for (int i = 1; i < count; i++) {
                BufferParcel copy = new BufferParcel();
                copy.sessionId = bufferParcel.sessionId;
                copy.body = bufferParcel.body.duplicate();
                // Offsets are counted from the original's current position; copies have no head
                // and a size of 0, which marks them as continuations for read.
                copy.body.position(bufferParcel.body.position() + i * 128 * 1024);
                rst.add(copy);
            }
            return rst;
        }

        static void write(Parcel dest, BufferParcel bufferParcel) {
            dest.writeInt(bufferParcel.sessionId);

            if ((null != bufferParcel.head) && (bufferParcel.head.remaining() > 0)) {
                // The head is written from index 0 of its backing array up to its limit, whatever
                // its position.
                dest.writeInt(bufferParcel.head.limit());
                dest.writeByteArray(bufferParcel.head.array(), 0, bufferParcel.head.limit());
            } else {
                dest.writeInt(0);
            }

            dest.writeInt(bufferParcel.size);
            if (bufferParcel.body.remaining() > 0) {
                // Caps each piece at 128 KiB, so the first piece, whose own remaining covers the
                // whole body, sends only its first chunk.
                int bytesAvailable = Math.min(bufferParcel.body.remaining(), 128 * 1024);
                dest.writeInt(bytesAvailable);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    // before Honeycomb, copy the slice into a new array first
                    byte[] bytesArray = new byte[bytesAvailable];
                    System.arraycopy(bufferParcel.body.array(), bufferParcel.body.position(), bytesArray, 0, bytesAvailable);
                    dest.writeByteArray(bytesArray);
                } else {
                    dest.writeByteArray(bufferParcel.body.array(), bufferParcel.body.position(), bytesAvailable);
                }
            } else {
                dest.writeInt(0);
            }
        }


        // 数据复原是以sessionId为键，把各个分包挨个拼出来实现的，如果BufferParcel是一次性获得的那就无需缓存
        // 只有分包后才会进到缓存中等待整个复原逻辑的完成
        private static SparseArray<BufferParcel> sLostPacketMap = new SparseArray<>();

        private static boolean isComplete(BufferParcel bufferParcel) {
            // body的长度有可能为0，capacity等于0的话，就完成了
            if (bufferParcel.body.capacity() == 0) {
                return true;
            } else {
                // A non-empty body counts as complete only when it is a first piece (size > 0) and
                // has been filled exactly to size.
                return (bufferParcel.size > 0) && (bufferParcel.body.position() == bufferParcel.size);
            }
        }
    }
}
