/*
 * Holds the state of a chart trigger: a channel, a threshold and a rising or falling direction,
 * plus counters and flags the caller updates. triggered checks the last two samples against these
 * and remembers the value that fired, so later calls fire only on that same value until
 * setThreshold or resetTriggerSign clears it.
 */
package com.telnofen.assistant.serialport;

import java.util.concurrent.CopyOnWriteArrayList;

public class TriggerConfig {
	boolean triggering=false;
	int channelIndex = -1;
	float threshold;
	int cycle, step;
	public static final int Direction_None=0;
	public static final int Direction_UP=1;
	public static final int Direction_Down=2;
	int direction=Direction_None;
	/**
	 * -1 means nothing has fired yet; setThreshold and resetTriggerSign set it back to -1.
	 */
	float triggedValue = -1;
	boolean triggered = false;
	boolean needRender=true;


	public boolean needRender() {
		return needRender;
	}

	public void setNeedRender(boolean needRender) {
		this.needRender = needRender;
	}

	public boolean hasTriggered() {
		return triggered;
	}

	public void setTriggered(boolean triggered) {
		this.triggered = triggered;
	}



	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void resetStep() {
		this.step = 0;
	}

	public void resetTriggerSign() {
		this.cycle = 0;
		this.step = 0;
		this.triggered = false;
		this.triggedValue = -1;
	}

	public void resetAll() {
		this.triggering = false;
		resetTriggerSign();
		this.threshold = -1;
		this.channelIndex = -1;
		this.direction = Direction_None;
	}

	public boolean isTriggering() {
		return triggering;
	}

	public void setTriggering(boolean triggering) {
		this.triggering = triggering;
	}

	public int getCycle() {
		return cycle;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	/**
	 * Tests an index returned by triggered, where -1 means no trigger.
	 */
	public static boolean isTriggered(int value) {
		return value > -1;
	}

	public int getChannelIndex() {
		return channelIndex;
	}

	public void setChannelIndex(int channelIndex) {
		this.channelIndex = channelIndex;
	}

	public float getThreshold() {
		return threshold;
	}

	public void setThreshold(float threshold) {
		this.triggedValue = -1;
		this.threshold = threshold;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public boolean needTrigger(){
		return this.triggering&&this.direction>Direction_None;
	}



	/**
	 * For UP with threshold 5 and samples ending 3, 6: 6 >= 5 and 3 < 6, so it returns the last
	 * index and stores 6; if the list then ends 6, 7, the stored value does not match and it
	 * returns -1. Fewer than two samples, or direction None, also give -1.
	 */
	public int triggered(CopyOnWriteArrayList<Float> datas) {
		if(datas.size()<2) return -1;
		int index = datas.size() - 1;
		float lastData = datas.get(index - 1);
		float curData = datas.get(index);

		boolean allowTrigger = (triggedValue <= -1 || curData == triggedValue);
		switch (direction) {
			case Direction_UP:
				if (allowTrigger
						&& curData >= this.threshold
						&& lastData < curData
				) {
					triggedValue=curData;
					return index;
				}
				break;
			case Direction_Down:
				if (allowTrigger
					&& curData <= this.threshold
					&& lastData > curData
			) {
				triggedValue=curData;
				return index;
			}
				break;
		}
		return -1;
	}



    public void calcStep(){
        this.step=this.step+1;
    }
}
