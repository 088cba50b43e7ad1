/*
 * Hadoop Writable holding a set of strings, serialized as an int count followed by each string in
 * modified UTF-8; readFields clears or creates the set, so one instance can be refilled for each
 * record.
 */
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.hadoop.io.Writable;

public class SetWritable implements Writable{
	private Set<String> itemSet;
	public SetWritable() {
		super();
		itemSet = new HashSet<String>();
	}

	public SetWritable(Set<String> itemset) {
		super();
		// Keeps the caller's set itself, so later changes on either side show up in both.
		this.itemSet = itemset;
	}
	
	public String toString() {
		return itemSet.toString();
	}
	
	public void readFields(DataInput in) throws IOException {
		if(itemSet != null)
			itemSet.clear();
		else 
			itemSet = new HashSet<String>();
	
		int count = in.readInt();
		for(int i = 0; i < count; i++ ) {
			String curString = in.readUTF();
			
			itemSet.add(curString);
		}
	}
	
	public void write(DataOutput out) throws IOException {
		// The count goes first so readFields knows how many strings to read back.
		out.writeInt(itemSet.size());
		for(String item: itemSet) {
			out.writeUTF(item);
		}
	}

	@Override
	public int hashCode(){
		int result = 0;
		result = itemSet.hashCode();
		return result;
	}

	
	
	public Set<String> getItemSet() {
		return itemSet;
	}

	public void add(String item) {
		itemSet.add(item);
	}
	
	public void setItemSet(Set<String> itemset) {
		this.itemSet = itemset;
	}

}
