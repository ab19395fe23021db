/*
 * States the footer can take: Idle hides it, and the other three show a spinner or a hint.
 */
package cn.sylatec.heptodin.loading;

/**
 * 下拉刷新的状态
 */
public enum LoadingState {
	Idle, TheEnd, Loading, NetError
}
