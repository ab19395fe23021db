package cn.sylatec.sso;

public final class R {
}
