package com.dravivan.seller.util;

import java.util.Arrays;

/**
 * Builds an amount from key names ("zero" to "nine", and "piont" for the point) pushed as strings.
 * It allows at most five integer digits and two decimals.
 */
public class InputStack<E> {
	
    private  Object[] elements = new Object[10]; //这个便是堆栈的基本的容器
    private  int size; 
    
    
    /**
	 * 传入string
	 * 
	 * 
	 */
	@SuppressWarnings("unchecked")
	public void addIntegal(String str) {
		// 证明为空
		if(size == 0) {
			// A leading point gets a "zero" pushed first, so the amount reads "0.".
			if(str.toString().equals("piont")){//  小数点
				push("zero");
			}
			push(str);
			
		}else if(size == 1) { // 长度为1
			// A lone leading zero is replaced by the next digit, so "0" then "5" gives "5", not
			// "05".
			if(peek().equals("zero") && !str.toString().equals("piont")) {
				pop();
			}		
			push(str);			
		}else {
			// This is the distance of the point from the top. A value of 1 means the point is on
			// top, and 3 means two decimals already follow it.
			int i =  this.search("piont");
			if(i ==-1) {// 没有小数点
				if(this.size >=5 ) {// 整数位已满，只能输入小数点
					if(str.toString().equals("piont")) {
						push(str);
						return;
					}
					return;
				}
				push(str);
			}else { // 有小数点
				
				// 已有小数点，不能再输入小数点
				if(str.toString().equals("piont")) {
					return;
				}
				
				// 小数点后位数已满
				if(i == 3) {
					return;
				}
				
				push(str);
			}
			
		}
	} 
	
	public String printStack() {
		StringBuffer buf = new StringBuffer();
		for(int i = 0; i <size; i++) {
			
			buf.append(TransStrToInt(elements[i].toString()));
		}
		return buf.toString();
	}
	
	/**
	 * 获取金额字符串 格式为##.##
	 * 
	 * 
	 */
	public String getFormatAmtStr() {
		StringBuffer buf = new StringBuffer();
		for(int i = 0; i <size; i++) {
			
			buf.append(TransStrToInt(elements[i].toString()));
		}
		// Throws EmptyStackException when nothing has been entered.
		int i =  this.search("piont");
		// Pads to two decimals: "12" gives "12.00", "12." gives "12.00", and "12.3" gives "12.30".
		if(i == -1) {// 没有小数点
			buf.append(".00");
		}else if(i == 0) { 
			buf.append("00");
		}else if(i == 1) {
			buf.append("00");
		}else if(i == 2) {
			buf.append("0");
		}
		return buf.toString();
	}
	
	public String TransStrToInt(String str) {
		String intStr = "";
		// Unknown key names map to the empty string.
		if(str.equals("zero")) {
			intStr = "0";
		}
		if(str.equals("one")) {
			intStr = "1";
		}
		if(str.equals("two")) {
			intStr = "2";
		}
		if(str.equals("three")) {
			intStr = "3";
		}

		if(str.equals("four")) {
			intStr = "4";
		}
		if(str.equals("five")) {
			intStr = "5";
		}
		if(str.equals("six")) {
			intStr = "6";
		}

		if(str.equals("seven")) {
			intStr = "7";
		}
		if(str.equals("eight")) {
			intStr = "8";
		}
		if(str.equals("nine")) {
			intStr = "9";
		}
		if(str.equals("piont")) {
			intStr = ".";
		}
		return intStr;
	}
	
	/**
	* Test if this stack is empty.
	*/ 
	
	public boolean isEmpty() {
		return size == 0; 
	}
	/**
	* Returns the top item on the stack but does not remove it.
	*/ 
	
	public String peek() {
		if (isEmpty()) {
		  return null;
		}
		return (String) elements[size - 1]; 
	}
	/**
	* Removes the top item on the stack and returns it.
	*/
	
	public String pop() {
		// Callers must not pop an empty stack, because peek then returns null.
		String obj = peek();
		// Removing a point that followed the auto-inserted zero removes that zero too, leaving the
		// stack empty.
		if(obj.equals("piont") && this.size ==2 && this.elements[0].equals("zero")) {
			elements[size-1] = null;
			elements[size-2] = null;
			size = size -2;
			return obj;
		}
		elements[size - 1] = null;
		size--;
		return obj; 
	}
	/**
	* Adds the given item to the top of the stack.
	*/ 
	
	public String push(String item) {
		ensureCapacity(size + 1);
		elements[size++] = item;
		return item; 
	}
	/**
	  * The capacity of this stack is increased so that it can hold at
	  * least the number of elements specified by the minimum capacity
	  * argument.
	*/ 
	private void ensureCapacity(int newCapacity) {
		int oldCapacity = elements.length; 
		if (newCapacity > oldCapacity) {
			// Grows by half plus one, so 10 slots become 16.
			int newCap = (oldCapacity * 3) / 2 + 1;
		    elements = Arrays.copyOf(elements, newCap);
		}
	}
	/**
	 * Returns the distance of the specified object from the top of
	 * the stack, 1-based. The topmost element is distance 1, the next is 2
	 * and so on. equals()is used to compare obj to the items in this stack.
	 * If the specified object occurs more then once, the distance from the 
	 *  top-most instance is returned.
     */ 
	public int search(Object obj) {
		int  distance = lastIndexOf(obj);
		// Turns the 0-based index into a 1-based distance from the top. For example, size 4 and
		// index 1 give 3.
		return distance != -1 ? size - distance : distance;
	}
	/**
	* Returns the index of the specified object on the stack, -1 if the 
	* object is not on the stack.
	*/ 
	private int lastIndexOf(Object obj) {
		if (isEmpty())
			throw new EmptyStackException();
		if (null == obj) {
			for (int i = size - 1; i >= 0; i--)
				if (null == elements[i])
					return i; 
		} else {
			for (int i = size - 1; i >= 0; i--)
				if (obj.equals(elements[i]))
					return i; 
		}
		return -1;
	}
	
	private static class EmptyStackException extends RuntimeException { 
	  private static final long serialVersionUID = 1L;

	  public EmptyStackException() {
	    super("堆栈为空"); 
	  } 
	} 
	
}
