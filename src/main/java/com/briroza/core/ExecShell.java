/*
 * Runs a fixed SHELL_CMD command directly, not through a shell, and returns the lines it prints on
 * standard output.
 */
package com.briroza.core;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class ExecShell {
	
	private static String LOG_TAG = ExecShell.class.getName();
	
	public static enum SHELL_CMD {
		/**
		 * which prints the path of su when it finds it, and nothing otherwise.
		 */
		check_su_binary(new String[] {"/system/xbin/which","su"});
		String[] command;
		
		SHELL_CMD(String[] command){
			this.command = command;
		}
	}
	
	
	public ArrayList<String> executeCommand(SHELL_CMD shellCmd){
		String line = null;
		ArrayList<String> fullResponse = new ArrayList<String>();
		Process localProcess = null;
		
		try{
			localProcess = Runtime.getRuntime().exec(shellCmd.command);
		}catch (Exception e) {
			// null means the process could not start; an empty list means it started but printed
			// nothing.
			return null;
		}
		
		BufferedWriter out = new BufferedWriter(new OutputStreamWriter(localProcess.getOutputStream()));
		BufferedReader in = new BufferedReader(new InputStreamReader(localProcess.getInputStream()));
		
		try{
			while((line = in.readLine()) != null){
				fullResponse.add(line);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			localProcess.destroy();
		}
		
		return fullResponse;
	}
	
}
