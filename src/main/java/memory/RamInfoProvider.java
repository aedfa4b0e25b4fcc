package memory;

public interface RamInfoProvider {
    RamInfo getRamInfo();
}
