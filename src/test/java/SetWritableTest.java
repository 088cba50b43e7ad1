/*
 * Checks that SetWritable survives a write and read through Hadoop's memory buffers, consumes
 * exactly its own bytes, and has readFields refill a held set in place or build one when none is
 * held.
 */
import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.apache.hadoop.io.DataInputBuffer;
import org.apache.hadoop.io.DataOutputBuffer;
import org.apache.hadoop.io.IntWritable;
import org.junit.Test;

public class SetWritableTest {
	private static DataInputBuffer input(SetWritable... sets) throws Exception {
		DataOutputBuffer out = new DataOutputBuffer();
		for(SetWritable set: sets)
			set.write(out);
		// A trailing 42 shows whether readFields stopped exactly at the set's end.
		new IntWritable(42).write(out);
		DataInputBuffer in = new DataInputBuffer();
		// Only getLength() bytes are valid, because the backing array may be longer.
		in.reset(out.getData(), out.getLength());
		return in;
	}

	@Test
	public void writeThenReadGivesSameSetAndKeepsStreamAligned() throws Exception {
		SetWritable sent = new SetWritable();
		for(String item: new String[] {"bread", "café", "€", "two\nlines", ""})
			sent.add(item);
		DataInputBuffer in = input(sent);
		SetWritable read = new SetWritable();
		read.readFields(in);
		assertEquals(sent.getItemSet(), read.getItemSet());
		IntWritable after = new IntWritable();
		after.readFields(in);
		assertEquals(42, after.get());
	}

	@Test
	public void readFieldsRefillsHeldSetOrMakesOne() throws Exception {
		SetWritable first = new SetWritable();
		first.add("milk");
		first.add("eggs");
		// The set is written twice, one copy for each readFields call.
		DataInputBuffer in = input(first, first);
		Set<String> held = new HashSet<String>();
		held.add("old");
		SetWritable holder = new SetWritable(held);
		holder.readFields(in);
		// The same object with equal contents means "old" was dropped and the set was refilled in
		// place.
		assertSame(held, holder.getItemSet());
		assertEquals(first.getItemSet(), held);
		holder.setItemSet(null);
		holder.readFields(in);
		assertEquals(first.getItemSet(), holder.getItemSet());
	}
}
