/*
 * Holds one shared set of game settings: GameInternalFrame.start writes the rules, map, round
 * count and chosen unit class names, and Control reads them when it starts and finishes rounds.
 */
package control;

import java.util.HashMap;

public class Configuration {

	/**
	 * Values for type; Control.startRound loads a map only for GAME_1 or GAME_2.
	 */
	public static final byte GAME_1 = 1;
	public static final byte GAME_2 = 2;
	public static final byte GAME_3 = 3;

	/**
	 * Keys into classNames, naming which unit class fills each role.
	 */
	public static final byte ELEMENT_WORKER = 4;
	public static final byte ELEMENT_CC_SELF = 5;
	public static final byte ELEMENT_TANK_SELF = 6;
	public static final byte ELEMENT_CC_ENEMY = 7;
	public static final byte ELEMENT_TANK_ENEMY = 8;

	private int numberOfRounds = 0;
	/**
	 * Counts from one; finishRound advances it and resets it to 1 after the last round.
	 */
	private int actualRound = 1;
	/**
	 * Passed to ControlTask, which ends the round once the ticker time reaches this value.
	 */
	private long maxTime = 10000;
	private byte type = 0;
	private String classPath = "";
	private HashMap<Byte, String> classNames = new HashMap<Byte, String>();
	private int map = 0;

	private static Configuration instance;

	private Configuration() {
	}

	public static Configuration getInstance() {
		if (instance == null) {
			instance = new Configuration();
		}
		return instance;
	}

	public long getMaxTime() {
		return maxTime;
	}

	public void setMaxTime(long maxTime) {
		this.maxTime = maxTime;
	}

	public int getNumberOfRounds() {
		return numberOfRounds;
	}

	public void setNumberOfRounds(int numberOfRounds) {
		this.numberOfRounds = numberOfRounds;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public String getClassPath() {
		return classPath;
	}

	public void setClassPath(String classPath) {
		this.classPath = classPath;
	}
	
	public int getMap() {
		return map;
	}

	public void setMap(int map) {
		this.map = map;
	}

	public int getActualRound() {
		return actualRound;
	}

	public void setActualRound(int actualRound) {
		this.actualRound = actualRound;
	}

	/**
	 * A second call with the same key replaces the earlier name.
	 */
	public void addClassName(byte kindOfElement, String className) {
		classNames.put(kindOfElement, className);
	}

	public String getClassName(byte kindOfElement) {
		return classNames.get(kindOfElement);
	}
}
